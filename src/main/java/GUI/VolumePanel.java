/*
 * Draws a per-board bar chart of trading volume, using the spread chart's layout and grid but with
 * bars rising only from the bottom axis. setChart recomputes pmax and pmin from the volume array
 * before each paint, and paintComponent turns them into pixel scales. Boards with zero or negative
 * volume draw nothing but still advance x.
 */
package GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class VolumePanel extends JPanel{
	private static final long serialVersionUID = 1L;
	private int pmax = -1, pmin = 100000;
	private int gspace = 50;	// graph space
	private double hstep , vstep;
	private int daysPerTerm, boardsPerDay;
	private int spotInterval = 1;
	private int[] volume;
	
	VolumePanel(String agentName, int day, int board, int[] vol){
		daysPerTerm = day; boardsPerDay = board;
		volume = vol;
	}
	
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		setChart();
		Dimension dm = getSize();
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, dm.width, dm.height);
		g.setColor(Color.darkGray);
		g.fillRect(1,2,0,dm.height);
		g.fillRect(1,2,dm.width,0);
		g.setColor(Color.lightGray);
		if(daysPerTerm == 0)return;
		hstep = (double)(dm.width - gspace) / (daysPerTerm*boardsPerDay);
		// Volume v lands at y = (pmax - v) * vstep, so pmax is at the top and pmin sits on the
		// axis.
		vstep = (double)(dm.height - gspace) / (pmax - pmin);
		
		//縦線
		g.setColor(Color.WHITE);
		g.drawString(pmin+"", 12, dm.height-gspace);
		g.drawString(pmax+"", 12, 10);
		
		g.setColor(Color.WHITE);
		for(int i = 0 ;i < daysPerTerm;i++){	
			int x = (int) ((i + 1) * hstep * boardsPerDay + gspace);
			g.drawLine(x, dm.height-gspace-3, x, dm.height-gspace);
			if((i+1) % 1 == 0 && (i+1) != daysPerTerm && daysPerTerm < 31){
				g.drawString((i+2)+"", x-3, dm.height-gspace+12);
			}else if((i+1) % 1 == 0 && (i+1) != daysPerTerm && daysPerTerm > 30){
				g.setColor(Color.WHITE);
				if(i % 2 != 0){
					g.drawString((i+2)+"", x-3, dm.height-gspace+12);
				}
			}
		}		
		//横線
		for(int i = 0 ; i < 6 ; i++){
			g.setColor(Color.LIGHT_GRAY);
			g.drawLine(gspace, 1 + i * (dm.height - gspace) / 6, dm.width, 1+ i * (dm.height - gspace) / 6);
			if(i>0){
				g.setColor(Color.WHITE);
				// The labels use integer division at each sixth of the range; e.g. pmax 60 and
				// pmin 0 gives 50, 40, 30, 20, 10.
				g.drawString((pmax - (pmax - pmin) * i / 6)+"", 12, i * (dm.height - gspace) / 6 + 6);
			}
		}
		g.setColor(Color.ORANGE);
		g.drawString("(day)", dm.width-25, dm.height-gspace+28);
		g.drawString("(volume)", 11, 20);
		double x = gspace;
		g.setColor(Color.GREEN);
		g.drawLine(gspace, dm.height-gspace, dm.width, dm.height-gspace);
		
		g.setColor(Color.GREEN);
		g.drawLine(gspace, 0, gspace, dm.height-gspace);
		
		for(int d=0;d<volume.length;d++){
			
			// The bar starts at the value's y and is volume*vstep tall, so it ends at pmax*vstep,
			// which is the axis when pmin is 0.
			double y1 = (pmax-volume[d])*vstep;
			double yy = pmax*vstep-y1;
			if(volume[d] > 0) {
						g.setColor(Color.ORANGE);
						g.drawRect((int)(x), (int)y1, (int)(hstep*spotInterval),(int)yy);
			}

			x+=hstep*spotInterval;
	
		}
		
	}
	
	public void setChart(){
		pmax = -1; pmin = 10000;	
		for(int i=0;i<volume.length;i++){
			adjustScale(volume[i]);			
		}
	}
	
	private void adjustScale(int value){
		if(value > 0){
			// Rounds up to the next multiple of 10, even for exact multiples; e.g. 47 gives 50 and
			// 50 gives 60.
			if(pmax < value) pmax = value + (10 - value % 10);
			if(pmin > value) pmin = value - value % 10;
		}else{
			if(pmax < value) pmax = value - value % 10;
			if(pmin > value) pmin = value - value % 10;
		}
		// After any value is scanned, pmin is at most 0, so the scale starts at zero; e.g. volumes
		// 47 and 120 give pmin 0 and pmax 130.
		if(pmax < 0) pmax  = 0;
		if(pmin > 0) pmin = 0;		
		
		
	}
	
	
	
}
