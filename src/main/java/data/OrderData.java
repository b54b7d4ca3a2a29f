/*
 * Loads one agent's order CSV rows into a single shared instance. setFiles stores the files.
 * readData clears both lists, keeps rows whose column 3 matches the user name and hands them to
 * sortData, which groups them by column 0 in tens. getOrder returns that grouped list, which
 * CreateCsv writes under Order. Each readData call replaces the earlier result.
 */
package data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.LinkedList;

/** 
 * orderDataのロード、読み込み処理を担うクラス
 */
public class OrderData {
	
	/**
	 * Built once when the class loads; all callers share its state.
	 */
	private static OrderData orderData = new OrderData();
	/**オーダーcsvファイルから抽出した行*/
	private LinkedList order = new LinkedList();
	/**ソートされたオーダ―ファイル*/
	private LinkedList sortedData = new LinkedList();
	private File[] data;
	private String orderHeader;
	
	public static OrderData getInstance()
	{
		return orderData;
	}
	
	/**
	 * リストのデータより，指定したエージェントのデータを読み込む
	 * @param userName エージェントの名前
	 */
	public void readData(String userName)
	{
		try
		{
			// Cleared before reading, so a failed read leaves getOrder empty rather than holding
			// an earlier agent's rows.
			sortedData.clear();
			order.clear();
			//指定したエージェントが含まれるファイルを読み込む
			for(int i=0;i<data.length;i++) try(BufferedReader br = new BufferedReader(new FileReader(data[i])))
			{
						
				String line = null;
				while( (line = br.readLine()) != null )
				{
					// Column 3 is LoginName in the order header that CreateCsv writes. A row with
					// fewer than four columns throws and ends the read.
					String[] array = line.split(",");
					//csvファイルから各エージェントのデータを抽出する．
					if(array[3].equals(userName))
					{
						order.addLast(line);
					}
				}
			}
			sortData(order);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * リストを時間区分ごとにソートする
	 */
	public void sortData(LinkedList lines)
	{
		// Groups column 0 as 1–9 up to 60–69; other values, including 70 and above, are dropped.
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
		// Buckets are appended in ascending order, so column 0 values 25, 7, 21 come out as 7, 25,
		// 21: grouped by tens, not sorted inside a group.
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
	 * オーダーデータをリストに追加
	 * @param orderFile オーダーデータファイル
	 */
	public void setFiles(File[] orderFile)
	{
		// Must run before readData; the array is stored by reference.
		data = orderFile;
	}
	
	public LinkedList getOrder()
	{
		return sortedData;
	}
	
	public String getHeader()
	{
		return orderHeader;
	}
}
