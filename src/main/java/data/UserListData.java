package data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;

/**
 * UserListData.csvの取得、読み込み処理を担う
 */

public class UserListData {
	
	/**
	 * Single shared instance; each read replaces the stored name array.
	 */
	private static UserListData userListData = new UserListData();
	private String[] userNames;
	
	public static UserListData getInstance()
	{
		return userListData;
	}
	
	/**
	 * 
	 * csvからユーザーリストのデータを読み込み、使用される処理を行う
	 * @param file ユーザーリストのcsvファイル
	 */
	public void read(File file)
	{
		try(BufferedReader br = new BufferedReader(new FileReader(file))){
			LinkedList userList = new LinkedList();
			String line = null;
			while( (line = br.readLine()) != null )
			{
				String[] array = line.split(",");
				// Only the first column of each line is kept.
				userList.addLast(array[0]);
			}
			setUserList(modify(userList));
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 不必要な先頭データを抜くために必要
	 * @param list ユーザー名のリスト
	 * @return 先頭を除いたリスト
	 */
	public Collection modify(LinkedList list)
	{
		// Removes the first line as a header; an empty file gives an empty list.
		if(!list.isEmpty()) list.removeFirst();
		return list;
	}
	
	/**
	 * 委託者のリストを設定します
	 * @param names ユーザー名のリスト
	 */
	public void setUserList(Collection names)
	{
		// Every element is a String from split, so the typed array is filled without a cast error.
		userNames = (String[])names.toArray(new String[names.size()]);
	}
	
	public String[] getUserList()
	{
		return userNames;
	}
}
