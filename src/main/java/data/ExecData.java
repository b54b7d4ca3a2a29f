/*
 * Loads one agent's execution CSV rows into a single shared instance. setFiles stores the files.
 * readData clears both lists, keeps rows whose column 2 matches the name and groups them by column
 * 0 in tens. getExec returns the grouped list, which CreateCsv writes under Execution. Each
 * readData call replaces the earlier result.
 */
package data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.LinkedList;

public class ExecData {
	
	/**
	 * Created when the class loads; every caller shares this object and its lists.
	 */
	private static ExecData execData = new ExecData();
	/**執行結果csvファイルから抽出した行*/
	private LinkedList execution = new LinkedList();
	private File[] data;
	/**時間区分ごとにソートされた執行結果ファイル*/
	private LinkedList sortedData = new LinkedList();
	
	public static ExecData getInstance()
	{
		return execData;
	}
	
	/**
	 * リストのデータより，指定したエージェントのデータを読み込む
	 * @param name エージェントの名前
	 */
	public void readData(String name)
	{
		try
		{
			//読み込む前に初期化
			execution.clear();
			// Both lists are emptied first, so if reading then fails, sortData is skipped and
			// getExec returns an empty list.
			sortedData.clear();
			//指定したエージェントが含まれるファイルを読み込む
			for(int i=0;i<data.length;i++) try(BufferedReader br = new BufferedReader(new FileReader(data[i])))
			{
						
				String line = null;
				while( (line = br.readLine()) != null )
				{
					// Column 2 is LoginName in the execution header that CreateCsv writes. A line
					// with fewer than three columns throws and ends the read.
					String[] array = line.split(",");
					//csvファイルから各エージェントのデータを抽出する．
					if(array[2].equals(name))
					{
						execution.addLast(line);
					}
				}
			}
			sortData(execution);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void sortData(LinkedList lines)
	{
		// Groups 1–9 up to 60–69, as AccountData, so rows with column 0 of 70 or more are dropped.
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
	 * 執行結果csvファイルをリストに格納
	 * @param execFile 執行結果ファイルのリスト
	 */
	public void setFiles(File[] execFile)
	{
		// Must be set before readData. With a null array the loop throws, and the catch prints the
		// error.
		data = execFile;
	}
	
	public LinkedList getExec()
	{
		// Returns the grouped rows, not the raw execution list.
		return sortedData;
	}
}
