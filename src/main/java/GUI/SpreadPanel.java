/*
 * Draws a per-board bar chart of the spread array and rescales it on every paint. setChart walks
 * both arrays through adjustScale to get rounded pmax and pmin, and paintComponent turns those
 * into pixels per board and per value. Bars rest on the zero line, blue above it and red below. A
 * board whose future price is negative draws nothing but still takes its horizontal slot. The two
 * arrays are read by the same index.
 */
package GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class SpreadPanel extends JPanel{
	private static final long serialVersionUID = 1L;
	private int pmax = -1, pmin = 100000;
	private int gspace = 50;	// graph space
	private double hstep , vstep;
	private int daysPerTerm, boardsPerDay;
	private int spotInterval = 1;
	private int[] futurePrice;
	private int[] spreadPrice;
	
	
	SpreadPanel(int day, int board, int[] spread, int[] future){
		daysPerTerm = day; boardsPerDay = board;
		spreadPrice = spread;
		futurePrice = future;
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
		// Pixels per board right of the gspace margin; e.g. width 550 with 5 days of 10 boards
		// gives (550-50)/50 = 10.
		hstep = (double)(dm.width - gspace) / (daysPerTerm*boardsPerDay);
		// A value v lands at y = (pmax - v) * vstep, so pmax is at the top and pmin at height -
		// gspace.
		vstep = (double)(dm.height - gspace) / (pmax - pmin);
		
		//縦線
		g.setColor(Color.WHITE);
		g.drawString(pmin+"", 12, dm.height-gspace);
		g.drawString(pmax+"", 12, 10);
		g.setColor(Color.ORANGE);
		if(pmax>0)g.drawString("(先物>現物)", 0, dm.height-gspace+11);
		if(pmin<0)g.drawString("(現物>先物)", 0, 21);
		
		for(int i = 0 ;i < daysPerTerm;i++){	
			g.setColor(Color.GREEN);
			int x = (int) ((i + 1) * hstep * boardsPerDay + gspace);
			g.drawLine(x, dm.height-gspace-3, x, dm.height-gspace);
			// Each day boundary is labelled with the next day's number, never the last boundary;
			// terms over 30 days label only boundaries with odd i.
			if((i+1) % 1 == 0 && (i+1) != daysPerTerm && daysPerTerm < 31){
				g.setColor(Color.WHITE);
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
				g.drawString((pmax - (pmax - pmin) * i / 6)+"", 12, i * (dm.height - gspace) / 6 + 6);
			}
		}
		g.setColor(Color.ORANGE);
		g.drawString("(day)", dm.width-25, dm.height-gspace+28);
		double x = gspace;

		for(int d=0;d<spreadPrice.length;d++){
			if(futurePrice[d]>=0){ //先物の値があるコマのみプロットする

				double y1 = (pmax-spreadPrice[d])*vstep;
				double yy = pmax*vstep-y1;
				// A positive bar spans from the value's y down to the zero line at pmax*vstep, so
				// its height is spread*vstep. Zero and negative spreads take the else branch and
				// span downward from the zero line.
				if(spreadPrice[d] > 0) {
					g.setColor(Color.BLUE);
					g.drawRect((int)(x), (int)y1, (int)(hstep*spotInterval),(int)yy);
				}else {
					g.setColor(Color.RED);
					g.drawRect((int)(x), (int)(pmax*vstep), (int)(hstep*spotInterval), (int)(y1-pmax*vstep));
				}
			}
			x+=hstep*spotInterval;
		}
		
		g.setColor(Color.GREEN);
		g.drawLine(gspace, dm.height-gspace, dm.width, dm.height-gspace);
		
		g.setColor(Color.GREEN);
		g.drawLine(gspace, 0, gspace, dm.height-gspace);
		
		
		//価格差0の基準線
		g.setColor(Color.ORANGE);
		g.drawLine(gspace, (int)(pmax*vstep), dm.width, (int)(pmax*vstep));
		g.setColor(Color.ORANGE);
		g.drawString("(価格差0)", 0, (int)(pmax*vstep)+5);
		
	}
	
	/**
	 * Recomputes the scale on every paint.
	 */
	public void setChart(){
		pmax = -1; pmin = 10000;	
		for(int i=0;i<spreadPrice.length;i++){
			adjustScale(spreadPrice[i], futurePrice[i]);			
		}
	}
	
	private void adjustScale(int value, int future){
		if(future >=0) {
			if(value > 0){
				if(pmax < value) pmax = value + (10 - value % 10);
				if(pmin > value) pmin = value - value % 10;
			}else{
				if(pmax < value) pmax = value - value % 10;
				if(pmin > value) pmin = value - (10 + value % 10);
			}
			// Forcing pmax to at least 10 and pmin to at most -10 keeps the zero line inside the
			// chart whatever the sign of the data.
			if(pmax < 0) pmax  = 10;
			if(pmin > 0) pmin = -10;		
		}
		
		
	}
	
	
	
}
