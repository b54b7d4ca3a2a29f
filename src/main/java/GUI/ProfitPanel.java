/*
 * Draws an agent's profit and loss over the term as one outlined bar per sample, blue above zero
 * and red otherwise, then a green block from the last sample to the right edge, and an orange
 * break-even line. setChart rescans the profit array through adjustScale on every repaint to
 * rebuild pmin and pmax. paintComponent maps values to pixels with y = (pmax - value) * vstep, so
 * zero sits at pmax * vstep.
 */
package GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * 損益分岐点チャートのJavaクラス
 */
public class ProfitPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private long pmax=-1,pmin=100000;
	private int gspace=50;
	private double hstep,vstep;
	private int daysPerTerm,boardsPerDay;
	private int spotInterval = 1;
	private long[] profit;

	/**
	 * コンストラクタ
	 */
	ProfitPanel(String name,int day,int board,long[] prof){
		this.daysPerTerm = day;
		this.boardsPerDay = board;
		this.profit = prof;
	}

	/**
	 * 損益グラフの描画
	 */
	public void paintComponent(Graphics g ) {
		super.paintComponent(g); 		//	親クラスの描画メソット
		setChart(); 					//損益チャートの範囲
		Dimension dm = this.getSize();	//表示の大きさを取得

		//影付きの外枠を描く
		g.setColor(Color.BLACK);
		g.fillRect(0,0,dm.width,dm.height);
		g.setColor(Color.darkGray);
		g.fillRect(1,2,0,dm.height);
		g.fillRect(1,2,dm.width,0);
		g.setColor(Color.lightGray);

		//データが無い時は処理しない
		if (daysPerTerm == 0) return;

		//座標系の分割幅を計算
		//横：表示幅－マージン　÷　表示時刻数
		hstep = (double)(dm.width-gspace-3) / (daysPerTerm*boardsPerDay);
		//縦：表示高さ－マージン　÷　損益幅
		vstep = (double)(dm.height-gspace-3) / (pmax-pmin);

		//文字を白色に変える
		g.setColor(Color.WHITE);
		//縦軸のピーク値を数字で表示
		g.drawString(pmin+"",12, dm.height-gspace);
    	g.drawString(pmax+"",12, 10);

		//横軸の区切りごとに罫線を描く
	    for (int i=0; i<daysPerTerm ; i++){
	    	g.setColor(Color.GREEN);
	    	int x=(int)((i+1)*hstep*boardsPerDay+gspace);
	    	g.drawLine(x, dm.height-gspace-3, x, dm.height-gspace);
	    	if((i+1)%1==0 && (i+1)!=daysPerTerm && daysPerTerm<31){
	    		g.setColor(Color.WHITE);
	    		g.drawString((i+2)+"",x-5, dm.height-gspace+12);
	    	}else if((i+1)%1 == 0 && (i+1)!=daysPerTerm && daysPerTerm>30){
	    		g.setColor(Color.WHITE);
	    		if(i%2 != 0){
	    			g.drawString((i+2)+"",x-5, dm.height-gspace+12);
	    	    }
	    	}
	    }

	    //縦軸の区切りごとに罫線を描く
	    for(int i=0;i<6;i++){
	    	g.setColor(Color.LIGHT_GRAY);
	    	g.drawLine(gspace,1+i*(dm.height-gspace)/6,dm.width,1+i*(dm.height-gspace)/6);
	    	//縦の値を数字で表示
	    	if(i>0){
	    		g.setColor(Color.WHITE);
        		g.drawString((pmax-(pmax-pmin)*i/6)+"",12,i*(dm.height-gspace)/6+6);
	    	}
	    }

	    //横軸のラベルを表示
    	g.setColor(Color.ORANGE);
    	g.drawString("(day)",dm.width-25,dm.height-gspace+28);

	    //損益を青・赤の四角で描く
		double x=gspace;
		double y1 = 0;
		double yy = 0;
		double profitPoint = 0;
		for(int d=0;d<profit.length;d++){
			// yy works out to value * vstep, the bar height from the value's y down to the zero
			// line.
			y1 = (pmax-profit[d])*vstep;
			yy = (pmax*vstep)-y1;
			//損益＞０の時は青、それ以外は赤で描く。
			if(profit[d]>0){
				g.setColor(Color.blue);
				g.drawRect((int)x,(int)y1,(int)(hstep*spotInterval),(int)yy);
			}else {
				g.setColor(Color.RED);
				// A zero or negative value draws its bar from the zero line downward by -value *
				// vstep pixels.
				g.drawRect((int)x,(int)(pmax*vstep),(int)(hstep*spotInterval),(int)(y1-pmax*vstep));
			}
			x=x+hstep*spotInterval;
			// profitPoint keeps the last value so that the fill after the loop picks the right
			// side of zero; that fill reuses the last y1 and yy.
			profitPoint = profit[d];
		}

		//最後の損益から右端までを塗り潰す。
		if(profitPoint>0){
			g.setColor(Color.GREEN);
			g.fillRect((int)x, (int)y1, dm.width,(int)yy);
		}else {
			g.setColor(Color.GREEN);
			g.fillRect((int)x, (int)(pmax*vstep), dm.width,(int)(y1-pmax*vstep));
		}

		//軸線を描く
    	g.setColor(Color.GREEN);
    	// Axes and the break-even line are drawn after the bars so they stay on top.
    	g.drawLine(gspace, dm.height-gspace, dm.width, dm.height-gspace);
    	g.setColor(Color.GREEN);
    	g.drawLine(gspace, 0, gspace, dm.height-gspace);

    	//損益0の線を描く
    	g.setColor(Color.ORANGE);
    	g.drawLine(gspace,(int)(pmax*vstep),dm.width,(int)(pmax*vstep));
    	g.drawString(" [損益分岐点]",0,(int)(pmax*vstep)-5);
	}

	/**
	 * 損益チャートの範囲を設定する
	 */
	public void setChart(){
		pmax=-1;
		pmin=10000;
		for(int i=0;i<profit.length;i++){
			adjustScale(profit[i]);
		}
	}

	/**
	 * 縦軸の範囲を調整する
	 */
	private void adjustScale(long value){
		if(value>0){
			//プラスのとき
			if(pmax<value)pmax=10000000+value+(100-value%10);
			if(pmin>value)pmin=10000000+value-value%10;
		}else {
			//0以下のとき
			if(pmax<value)pmax=value-value%10;
			if(pmin>value)pmin=value-(100+value%10)-10000000;
		}
		// These checks leave pmax at least zero and pmin at most zero after each call, which keeps
		// the break-even line inside the plot.
		if(pmax<0)pmax=100;
		if(pmin>0)pmin=-100;
  }

}
