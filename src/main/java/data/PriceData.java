/*
 * Reads one price CSV into a shared instance and derives term length, boards per day and the spot,
 * future and spread arrays. read must run after setFiles. It fills four parallel lists, drops
 * their first entry, then sets daysPerTerm and boardsPerDay. getSpotPrice and getFuturePrice must
 * both be called before getSpread, which uses the arrays they build.
 */
package data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;

/**
 * PriceDataのロード、読み込み処理を担うクラス
 */
public class PriceData {
	
	private static PriceData priceData = new PriceData();
	private File data;
	private int daysPerTerm;
	private int boardsPerDay;
	private int[] spotPrice;
	private int[] futurePrice;
	private int[] spreadPrice;
	private LinkedList spotList = new LinkedList();
	private LinkedList futureList = new LinkedList();
	private LinkedList dayList = new LinkedList();
	private LinkedList boardList = new LinkedList();
	private boolean noPrice;
	
	public static PriceData getInstance() 
	{
		return priceData;
	}
	
	/**
	 * 
	 * csvから価格データを読み、必要な処理を行う
	 */
	public void read()
	{
		try(BufferedReader br = new BufferedReader(new FileReader(data)))
		{
			String line = null;
			while( (line = br.readLine()) != null )
			{
				// Rows whose column 0 is exactly "0" are skipped. A row with only three columns
				// gets -1 as its future price and sets noPrice, which is never reset.
				String[] array = line.split(",");
				//先頭列が0の行以外から各列のデータを抽出する．
				if(!array[0].equals("0"))
				{
					dayList.addLast(array[0]);
					boardList.addLast(array[1]);
					spotList.addLast(array[2]);
					//先物価格の列がない場合は-1を入れる
					if(array.length == 3)
					{
						noPrice = true;
						futureList.addLast(-1);
					}
					else futureList.addLast(array[3]);
				}
			}
			setDataList();
			setDaysPerTerm();
			setBoardsPerDay();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 先頭のデータを削除
	 */
	public void setDataList()
	{
		// Drops the first kept row from all four lists, so a leading line whose column 0 is not
		// "0" never reaches the arrays.
		dayList.removeFirst();
		boardList.removeFirst();
		spotList.removeFirst();
		futureList.removeFirst();
	}
	
	/**タイミングごとの現物価格*/
	public int[] getSpotPrice()
	{
		spotPrice = new int[spotList.size()];
		for(int i=0;i<spotList.size();i++)
		{
			spotPrice[i] = Integer.parseInt(spotList.get(i).toString());
		}
		return spotPrice;
	}
	
	/**タイミングごとの先物価格*/
	public int[] getFuturePrice()
	{
		futurePrice = new int[futureList.size()];
		for(int i=0;i<futureList.size();i++)
		{
			futurePrice[i] = Integer.parseInt(futureList.get(i).toString());
		}
		return futurePrice;
	}
	
	/**取引期日*/
	public void setDaysPerTerm()
	{
		daysPerTerm = Integer.parseInt(dayList.getLast().toString());
	}
	
	/**1日あたりの板数*/
	public void setBoardsPerDay()
	{
		// Drops the last board entry before reading, so boardsPerDay comes from the second-to-last
		// row: board values ending 5, 6 give 5. boardList stays one shorter than the other lists.
		boardList.removeLast();
		boardsPerDay = Integer.parseInt(boardList.getLast().toString());
	}
	
	/**
	 * 価格データファイルを設定
	 * @param file 価格データファイル
	 */
	public void setFiles(File file)
	{
		data = file;
	}
	
	/**取引期間（日数）*/
	public int getDaysPerTerm()
	{
		return daysPerTerm;
	}
	
	/**1日当たりの板数*/
	public int getBoardsPerDay()
	{
		return boardsPerDay;
	}
	
	/**スプレッドの値*/
	public int[] getSpread()
	{
		spreadPrice = new int[futureList.size()];
		for(int i=0;i<futureList.size();i++)
		{
			// Spot 100 and future 98 give 2; with no future column, the -1 gives 101.
			spreadPrice[i] = spotPrice[i] - futurePrice[i];
		}
		return spreadPrice;
	}
	
	public boolean getNoPrice()
	{
		return noPrice;
	}

}
