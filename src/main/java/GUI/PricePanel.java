/*
 * Draws the spot and futures price series as blue and red line charts on one shared vertical
 * scale, with day ticks, six grid lines and a legend. Each repaint calls setChart, which resets
 * the range and feeds every spot and futures price through adjustScale, so both series fit between
 * pmin and pmax. paintComponent then converts each sample index and price into pixels. Negative
 * prices mark missing samples.
 */
package GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * 価格チャート
 * 現物価格と先物価格を折れ線で描くjavaクラス
 */
public class PricePanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private int pmax = -1;
	private int pmin = 100000;
	private int gspace = 50;
	private double hstep, vstep;
	private int daysPerTerm,boardsPerDay;
	private int spotInterval = 1;
	private int[] spotPrice;
	private int[] futurePrice;

	/**
	 * コンストラクタ
	 */
	PricePanel(int day,int board,int[] spot,int[] future){
		spotPrice = spot;
		futurePrice = future;
		daysPerTerm = day;
		boardsPerDay= board;
	}

	/**
	 * 価格チャートの描画メソット
	 */
	public void paintComponent(Graphics g ) {
		super.paintComponent(g); 		//親クラスの描画メソット
		setChart(); 					//チャートの範囲決定
		Dimension dm = this.getSize();	//表示の大きさ(幅と長さ)を取得

		//影付きの外枠を描く
		g.setColor(Color.BLACK);
		g.fillRect(0,0,dm.width,dm.height);
		g.setColor(Color.GRAY);
		g.fillRect(1,2,0,dm.height);
		g.fillRect(1,2,dm.width,0);
		g.setColor(Color.lightGray);

		//データが無い時はグラフは描かない
		if (daysPerTerm == 0) return;

		//座標系の分割の幅を計算
		//横：表示幅－マージン　÷　表示時刻数
		hstep = (double)(dm.width-gspace) / (daysPerTerm*boardsPerDay);
		//縦：表示高さ－マージン　÷　価格幅
		vstep = (double)(dm.height-gspace) / (pmax-pmin);


		//文字を白色に変える
		g.setColor(Color.WHITE);
		//縦軸の最大・最小価格を数字で表示
		g.drawString(pmin+"",12, dm.height-gspace);
    	g.drawString(pmax+"",12, 10);

		//横軸の区切りごとに罫線を描く
	    for (int i=0; i<daysPerTerm ; i++){
	    	//線の区切り幅を設定
	    	g.setColor(Color.GREEN);
	    	// Example: 5 days of 8 boards on a 450-pixel-wide panel give hstep (450 - 50) / 40 =
	    	// 10, so the first day tick is at x = 8 * 10 + 50 = 130.
	    	int x=(int)((i+1)*hstep*boardsPerDay+gspace);
	    	g.drawLine(x, dm.height-gspace-3, x, dm.height-gspace);
	    	//線の横にdayを表示させる
	    	if((i+1)%1==0 && (i+1)!=daysPerTerm && daysPerTerm<31){
	    		g.setColor(Color.WHITE);
	    		g.drawString((i+2)+"",x-3, dm.height-gspace+12);
	    	}else if((i+1)%1 == 0 && (i+1)!=daysPerTerm && daysPerTerm>30){
	    		g.setColor(Color.WHITE);
	    		if(i%2 != 0){
	    			g.drawString((i+2)+"",x-3, dm.height-gspace+12);
	    	    }
	    	}
	    }

	    //軸のラベルを表示
    	g.setColor(Color.ORANGE);
    	g.drawString("(day)",dm.width-25,dm.height-gspace+28);
    	g.drawString("(price)",11,20);

	    //軸線を描く
    	g.setColor(Color.GREEN);
    	g.drawLine(gspace, dm.height-gspace, dm.width, dm.height-gspace);
    	g.drawLine(gspace, 0, gspace, dm.height-gspace);


	    //縦軸の区切りごとに罫線を描く
	    for(int i=0;i<6;i++){
	    	g.setColor(Color.GRAY);
	    	g.drawLine(gspace,1+i*(dm.height-gspace)/6,dm.width,1+i*(dm.height-gspace)/6);
	    	if(i>0){
	    		g.setColor(Color.WHITE);
        		// Labels step down by a sixth of the range; with pmax 1300 and pmin 1180 the first
        		// label is 1300 - 120 / 6 = 1280.
        		g.drawString((pmax-(pmax-pmin)*i/6)+"",12,i*(dm.height-gspace)/6+6);
	    	}
	    }

		//現物価格を青、先物価格を赤色でチャートを描く。
		//各チャートの説明を表示
    	g.setColor(Color.white);
    	g.fillRect(dm.width-80, 0, dm.width, 30);
    	g.setColor(Color.black);
    	g.drawString("  現物価格", dm.width-65, 11);
    	g.drawString("  先物価格", dm.width-65, 26);

	    //凡例の線　現物は青、先物は赤
    	g.setColor(Color.BLUE);
    	g.drawLine(dm.width-76, 6, dm.width-68, 6);
	    g.setColor(Color.RED);
	    g.drawLine(dm.width-76, 18, dm.width-68, 18);

	    //現物価格を青で描く
	    g.setColor(Color.BLUE);
	    // x starts at the left margin and moves one hstep per sample, even across skipped gaps, so
	    // later points stay lined up with their day ticks.
	    double x=gspace;
		for(int d=0;d<spotPrice.length-1;d++){
			//価格が負(価格なし)の区間はチャートに描かない
			if(spotPrice[d]<0||spotPrice[d+1]<0){
				x = x+hstep*spotInterval;
				continue;
			}
			double y1 = (pmax-spotPrice[d])*vstep;
			double y2 = (pmax-spotPrice[d+1])*vstep;
			g.drawLine((int)x,(int)y1,(int)(x+hstep*spotInterval),(int)y2);
			x=x+hstep*spotInterval;
		}

		//先物価格を赤色で描く
	    g.setColor(Color.RED);
	    // Futures restart at the margin and use the same one-hstep-per-sample mapping as spot.
	    x=gspace;
		for(int b=0;b<futurePrice.length-1;b++){
			//価格が負(価格なし)の区間はチャートに描かない
			if(futurePrice[b]<0||futurePrice[b+1]<0){
				x = x+hstep;
				continue;
			}
			double y1 = (pmax-futurePrice[b])*vstep;
			double y2 = (pmax-futurePrice[b+1])*vstep;
			g.drawLine((int)x,(int)y1,(int)(x+hstep),(int)y2);
			x=x+hstep;
		}
	}

	/**
	 * 現物・先物価格からチャートの範囲を決める
	 */
	public void setChart(){
		// Reset on each repaint so the range follows the current arrays instead of only ever
		// widening.
		pmax=-1;
		pmin=10000;
		//現物チャートの範囲を定義
		for(int i=0;i<spotPrice.length;i++){
			adjustScale(spotPrice[i]);
		}
		//先物チャートの範囲を定義
		for(int i=0;i<futurePrice.length;i++){
			adjustScale(futurePrice[i]);
		}
	}

	//チャートの範囲を設定するメソッド
	private void adjustScale(int price){
		// Only -1 is kept out of the range, while the drawing loops skip any negative price.
		if(price == -1)return;	//-1は価格なしとして範囲に含めない
    	// Rounds up to the next multiple of 50: 1234 gives 1250 and 1280 gives 1300.
    	if(pmax<price)pmax=price+(50-price%50);   	//価格チャートの表示範囲
    	// The lower bound drops to the hundred below, minus 20: 1234 gives 1200 - 20 = 1180.
    	if(pmin>price)pmin=price-price%100-20;		//価格チャートの表示範囲
  }

}
