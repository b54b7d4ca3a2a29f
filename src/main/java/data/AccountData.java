/*
 * Loads one agent's account rows from the account and settlement CSV files given to setFiles, and
 * turns them into per-column lists and arrays. readData drives the main path. It keeps rows whose
 * column 2 matches the agent and groups them by column 0 in tens through sortData. It then takes
 * the last settlement profit, splits the columns into lists with splitLine and builds the position
 * array with converseInt. readCsvData is a separate path that matches column 3 and groups into
 * csvData through joint. Both paths only append, so each instance suits a single read, and
 * getInstance hands out a fresh one.
 */
package data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class AccountData 
{
	/**アカウントcsvファイル*/
	private File[] data;
	/**決済記録（アカウント）*/
	private File[] settlement;
	/** 取得したcsvファイルを１行ずつ格納するList*/
	private LinkedList readCsv = new LinkedList();
	/**時間区分ごとに分類されたcsvファイル*/
	private LinkedList csvData = new LinkedList();
	/** 取得したアカウントデータから指定されたユーザー名の行を抽出し保存する*/
	private LinkedList eachAgentData = new LinkedList();
	/** 取得したアカウントデータを時間区分ごとに分類し保存する*/
	private LinkedList sortedData = new LinkedList();
	/** 各アカウントデータから今日の売り建を抽出し保存する*/
	private LinkedList todaysSellPosition = new LinkedList();
	/** 各アカウントデータから今日の買い建を抽出し保存する*/
	private LinkedList todaysBuyPosition = new LinkedList();
	/** 各アカウントデータから昨日までの売り建を抽出し保存する*/
	private LinkedList sellPositionUntilYesterday = new LinkedList();
	/** 各アカウントデータから昨日までの買い建を抽出し保存する*/
	private LinkedList buyPositionUntilYesterday = new LinkedList();
	/** 各アカウントデータから売り建の合計を抽出し保存する*/
	private LinkedList sumOfSellPosition = new LinkedList();
	/** 各アカウントデータから買い建の合計を抽出し保存する*/
	private LinkedList sumOfBuyPosition = new LinkedList();
	/** 各アカウントデータから評価損益を抽出し保存する*/
	private LinkedList unrealizedProfit = new LinkedList();
	/** 各アカウントデータから必要証拠金を抽出し保存する*/
	private LinkedList margin = new LinkedList();
	/** 各アカウントデータから現時点における余剰証拠金(=証拠金－証拠金相当)を抽出し保存する*/
	private LinkedList surplus = new LinkedList();
	/** 各アカウントデータから入出金を抽出し保存する*/
	private LinkedList cash = new LinkedList();
	/** 受注データから当日の約定数を抽出し保存する*/
	private LinkedList volumeData = new LinkedList();
	/** 各アカウントデータの各行を全て保存する*/
	private LinkedList allData = new LinkedList();
	/** 今日の買い建の合計を抽出し、整数型変数に変換する*/
	private int[] buy;
	/** 今日の売り建の合計を抽出し、整数型変数に変換する*/
	private int[] sell;
	/** 今日の買い建の合計から売り建の合計を差し引き、現在の自らの建を抽出する*/
	private int[] position;
	/** 各アカウントデータのヘッダ―を保存する*/
	private String accountHeader;
	/** 各アカウントデータから当日の評価損益を抽出し、整数型変数に変換する*/
	private long[] profit;
	/** アカウントデータのファイル数を取得する*/
	private int size;
	/** 当日決済された最終の評価損益*/
	private long settleProfit;
	
	/**
	 * インスタンュエーター：インスタンスを生成．メモリ初期化
	 */
	public AccountData getInstance()
	{
		// Clears four position lists of this object, not of the returned one. The new instance
		// starts with every list empty and every array null.
		clear();
		return new AccountData();
	}
	
	/**
	 * 
	 * 各リストデータを消去．
	 */
	private void clear()
	{
		// Only these four lists are emptied. sortedData, eachAgentData, allData and the rest keep
		// their rows.
		todaysSellPosition.clear();
		todaysBuyPosition.clear();
		sumOfSellPosition.clear();
		sumOfBuyPosition.clear();
	}
	
	/**
	 * リストのデータより，指定したエージェントのデータを読み込む
	 * @param agent エージェントの名前
	 */
	public void readData(String agent)
	{
		// Settlement rows for the agent are kept here only until addSettleData takes the profit
		// from the last one.
		LinkedList settleData = new LinkedList();
		// An exception here ends the file loops. Causes include a null file array, a row with
		// fewer than three columns, or allData being empty at getFirst. The four steps after the
		// catch still run on whatever was collected.
		try
		{
			//csvファイルを開き各行を読み込む
				for(int i=0;i<data.length;i++) try(BufferedReader br = new BufferedReader(new FileReader(data[i])))
				{
						
					String line = null;
					while( (line = br.readLine()) != null )
					{
						String[] array = line.split(",");
										
						// Every line goes to allData, whether it matches the agent or not, so its
						// first element is the first line of the first account file.
						allData.add(line);
						//csvファイルから各エージェントのデータを抽出する．
						if(array[2].equals(agent))
						{
							eachAgentData.addLast(line);
						}
					}
				}
			// Settlement rows are added to allData after all account rows, so they only become the
			// header when the account files held no lines.
			for(int i=0;i<settlement.length;i++) try(BufferedReader br = new BufferedReader(new FileReader(settlement[i])))
			{
						
				String line = null;
				while( (line = br.readLine()) != null )
				{
					String[] array = line.split(",");
										
					allData.add(line);
					//csvファイルから各エージェントのデータを抽出する．
					if(array[2].equals(agent))
					{
						settleData.addLast(line);
					}
				}
			}
				// The header is whichever line was read first, not a line picked by content. On a
				// fresh instance it stays null if reading failed before this point.
				accountHeader = allData.getFirst().toString();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		// These run outside the try, so a non-numeric column 0, 4–9, 11, 12 or 13 throws out of
		// readData. The order matters: splitLine appends settleProfit, which addSettleData sets,
		// and converseInt reads the lists that splitLine fills.
		sortData(eachAgentData);
		addSettleData(settleData);
		splitLine();
		converseInt();
	}
	
	/**
	 * eachAgentDataを時間区分ごとに昇順にソートする
	 * @param lines 該当エージェントの行を含むリスト
	 */
	public void sortData(LinkedList lines)
	{
		// Buckets rows by the integer in column 0: 1–9, 10–19 and so on up to 60–69, and drops
		// rows outside 1–69. Order inside a bucket is kept, so values 15, 3, 12 come out as 3, 15,
		// 12, grouped but not fully sorted. Results are appended to sortedData, which nothing
		// clears.
		LinkedList each10 = new LinkedList();
		LinkedList each20 = new LinkedList();
		LinkedList each30 = new LinkedList();
		LinkedList each40 = new LinkedList();
		LinkedList each50 = new LinkedList();
		LinkedList each60 = new LinkedList();
		LinkedList each70 = new LinkedList();
			
		for( Iterator it=lines.iterator(); it.hasNext(); )
		{
			Object obj = it.next();
			String[] array = obj.toString().split( "," );
							
			int day = Integer.parseInt(array[0]);
							
			if( (day < 10) && (day > 0) )
			{
				each10.addLast( obj );
			}
			if( (day < 20) && (day >= 10) )
			{
				each20.addLast( obj );
			}
			if( (day < 30) && (day >= 20) )
			{
				each30.addLast( obj );
			}
			if( (day < 40) && (day >= 30) )
			{
				each40.addLast( obj );
			}	
			if( (day < 50) && (day >= 40) )
			{
				each50.addLast( obj );
			}	
			if( (day < 60) && (day >= 50) )
			{
				each60.addLast( obj );
			}
			if( (day < 70) && (day >= 60) )
			{
				each70.addLast( obj );
			}			
		}
		for(int i=0;i<each10.size();i++)
		{
			sortedData.addLast(each10.get(i).toString());
		}
		for(int i=0;i<each20.size();i++)
		{
			sortedData.addLast(each20.get(i).toString());
		}
		for(int i=0;i<each30.size();i++)
		{
			sortedData.addLast(each30.get(i).toString());
		}
		for(int i=0;i<each40.size();i++)
		{
			sortedData.addLast(each40.get(i).toString());
		}
		for(int i=0;i<each50.size();i++)
		{
			sortedData.addLast(each50.get(i).toString());
		}
		for(int i=0;i<each60.size();i++)
		{
			sortedData.addLast(each60.get(i).toString());
		}
		for(int i=0;i<each70.size();i++)
		{
			sortedData.addLast(each70.get(i).toString());
		}
	 }
	
	/**
	 * 決済データの最後の行の損益を保存する
	 */
	public void addSettleData(LinkedList list)
	{
		// Each row overwrites settleProfit, so only column 12 of the last row survives. An empty
		// list leaves the earlier value, which is 0 on a fresh instance.
		for(Iterator ite=list.iterator(); ite.hasNext();)
		{
			String[] array = ite.next().toString().split(",");
			settleProfit = Long.parseLong(array[12]);
		}
	}
	
	/**
	 * リストのデータより，アカウントリストを時間区分ごとに分類し読み込む
	 */
	public void readCsvData(String name)
	{
		// Any exception ends reading, and joint is then not run, so readCsv may hold a partial set.
		try
		{
			//csvファイルを開き指定された名前の行を読み込む
			for(int i=0;i<data.length;i++) try(BufferedReader br = new BufferedReader(new FileReader(data[i])))
			{
				String line = null;
				while( (line = br.readLine()) != null )
				{
					String[] array = line.split(",");
					// Matches on column 3 here, whereas readData matches on column 2.
					if(array[3].equals(name))
					{
						readCsv.addLast(line);
					}
						
				}
			}
			joint();
		}
				
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Groups readCsv into csvData with the same tens buckets as sortData, dropping rows whose
	 * column 0 is outside 1–69. csvData is appended to, so a second call adds every row again.
	 */
	public void joint()
	{
		//時間区分ごとの処理
		LinkedList each10 = new LinkedList();
		LinkedList each20 = new LinkedList();
		LinkedList each30 = new LinkedList();
		LinkedList each40 = new LinkedList();
		LinkedList each50 = new LinkedList();
		LinkedList each60 = new LinkedList();
		LinkedList each70 = new LinkedList();
	
		for( Iterator it=readCsv.iterator(); it.hasNext(); )
		{
			Object obj = it.next();
			String[] array = obj.toString().split( "," );
							
			int day = Integer.parseInt(array[0]);
							
			if( (day < 10) && (day > 0) )
			{
				each10.addLast( obj );
			}
			if( (day < 20) && (day >= 10) )
			{
				each20.addLast( obj );
			}
			if( (day < 30) && (day >= 20) )
			{
				each30.addLast( obj );
			}
			if( (day < 40) && (day >= 30) )
			{
				each40.addLast( obj );
			}	
			if( (day < 50) && (day >= 40) )
			{
				each50.addLast( obj );
			}	
			if( (day < 60) && (day >= 50) )
			{
				each60.addLast( obj );
			}
			if( (day < 70) && (day >= 60) )
			{
				each70.addLast( obj );
			}
							
		}
		for(int i=0;i<each10.size();i++)
		{
			csvData.addLast(each10.get(i).toString());
		}
		for(int i=0;i<each20.size();i++)
		{
			csvData.addLast(each20.get(i).toString());
		}
		for(int i=0;i<each30.size();i++)
		{
			csvData.addLast(each30.get(i).toString());
		}
		for(int i=0;i<each40.size();i++)
		{
			csvData.addLast(each40.get(i).toString());
		}
		for(int i=0;i<each50.size();i++)
		{
			csvData.addLast(each50.get(i).toString());
		}
		for(int i=0;i<each60.size();i++)
		{
			csvData.addLast(each60.get(i).toString());
		}
		for(int i=0;i<each70.size();i++)
		{
			csvData.addLast(each70.get(i).toString());
		}
	}
	
	/**
	 * ソートされたリストのデータより，各データ項目を分別する
	 */
	public void splitLine()
	{
		// Each sorted row adds one element to each of the eight lists, so they share sortedData's
		// order and length. Columns 10 and 12 are not read here. A non-numeric field throws and
		// leaves the lists partly filled.
		for(Iterator ite=sortedData.iterator(); ite.hasNext();)
		{
			String[] array = ite.next().toString().split(",");
			todaysSellPosition.add(new Integer(array[4]));
			todaysBuyPosition.add(new Integer(array[5]));
			sellPositionUntilYesterday.add(new Integer(array[6]));
			buyPositionUntilYesterday.add(new Integer(array[7]));
			sumOfSellPosition.add(new Integer(array[8]));
			sumOfBuyPosition.add(new Integer(array[9]));
			unrealizedProfit.add(new Long(array[11]));
			margin.add(new Long(array[13]));
		}
		/*
		 * 決済された最後の未実現利益(つまりもう実現利益)を末尾に追加
		 */
		unrealizedProfit.addLast(new Long(settleProfit));
	}
	
	/**
	 * 
	 * 保存された現在の建を整数型の変数に変換する．
	 */
	public void converseInt()
	{
		// The arrays take the list sizes, but the loop runs over sortedData; the two agree when
		// splitLine filled the lists from the same rows. For a sum of buys of 5 and a sum of sells
		// of 2, position is 5 − 2 = 3; a negative value means the sell total is larger.
		buy = new int[sumOfBuyPosition.size()];
		sell = new int[sumOfSellPosition.size()];
		position = new int[sumOfSellPosition.size()];
				
		for(int i=0;i<sortedData.size();i++)
		{
			buy[i] = Integer.parseInt(sumOfBuyPosition.get(i).toString());
			sell[i] = Integer.parseInt(sumOfSellPosition.get(i).toString());
			position[i] = buy[i] - sell[i];
		}
	}
	
	/**
	 * 約定データの約定数を合計する
	 * @param obj 約定データ
	 */
	public void setVolumeData(Collection obj)
	{
		// Appends one total per call. Rows with column 5 values of 3 and 4 append 7, and an empty
		// collection appends 0. A non-numeric column 5 throws out of this method.
		int volume = 0;
		Iterator it = obj.iterator();
		while(it.hasNext())
		{
			String[] array = it.next().toString().split(",");
			volume += Integer.parseInt(array[5]);
		}
		volumeData.addLast(new Integer(volume));
	}
	
	/**
	 * アカウントデータをリストに追加
	 * @param files アカウント(csv)
	 * @param settle 決済記録(csv)
	 */
	public void setFiles(File[] files, File[] settle)
	{
		// Must be called before readData, readCsvData or getPositionSize. The arrays are stored by
		// reference.
		data = files;
		settlement = settle;
	}
	
	public void setProfit()
	{
	}
		
	/**
	 * These getters return the stored lists themselves, so changes a caller makes show up in this
	 * object.
	 */
	public LinkedList getBuyPositionUntilYesterday()
	{
		return buyPositionUntilYesterday;
	}
	
	public LinkedList getCash()
	{
		return cash;
	}
	
	public LinkedList getMargin()
	{
		return margin;
	}
	
	public File[] getData()
	{
		return data;
	}
	
	public LinkedList getEachAgentData()
	{
		return eachAgentData;
	}
	
	public LinkedList getSellPositionUntilYesterday()
	{
		return sellPositionUntilYesterday;
	}
	
	public LinkedList getSumOfBuyPosition()
	{
		return sumOfBuyPosition;
	}
	
	public LinkedList getSumOfSellPosition()
	{
		return sumOfSellPosition;
	}
	
	public LinkedList getSurplus()
	{
		return surplus;
	}
	
	public LinkedList getTodaysBuyPosition()
	{
		return todaysBuyPosition;
	}
	
	public LinkedList getTodaysSellPosition()
	{
		return todaysSellPosition;
	}
	
	
	/**
	 * Rebuilds profit on every call, and getProfit returns null until this has run once. Values
	 * are parsed as long.
	 */
	public long[] getUnrealizedProfit()
	{
		// After readData the result is one longer than sortedData, because splitLine appends the
		// settlement profit as the last element.
		profit = new long[unrealizedProfit.size()];
		
		for(int i=0;i<unrealizedProfit.size();i++)
		{
			profit[i] = Long.parseLong(unrealizedProfit.get(i).toString());
		}
		
		return profit;
	}
	
	/**
	 * Returns the filtered rows before grouping; csvData holds the grouped copy.
	 */
	public LinkedList readCsv()
	{
		return readCsv;
	}
	
	public LinkedList getCsvData()
	{
		return csvData;
	}
	
	public LinkedList getSortedData()
	{
		return sortedData;
	}
	
	public LinkedList getVolumeData()
	{
		return volumeData;
	}
	
	public LinkedList getAllData()
	{
		return allData;
	}
	
	public int[] getPosition()
	{
		return position;
	}
	
	public int getPositionSize()
	{
		// Counts account files, not positions, and throws NullPointerException before setFiles has
		// run.
		size = data.length;
		return size;
	}
	
	public long[] getProfit()
	{
		return profit;
	}
	
	public String getAccountHeader()
	{
		return accountHeader;
	}
}
