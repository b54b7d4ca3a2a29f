/*
 * Writes one agent's log CSV from data loaded elsewhere. The constructor stores the name, and
 * getData collects the header and grouped rows from the given AccountData plus the grouped order
 * and execution rows from the OrderData and ExecData singletons, then writes at once. Those
 * readData calls must have run first, or the sections come out empty.
 */
package data;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class CreateCsv 
{
	private String userName;
	private LinkedList eachAgentData=new LinkedList();
	private LinkedList order=new LinkedList();
	private LinkedList execution=new LinkedList();
	private String header;
	
	public CreateCsv(String agent, AccountData account)
	{
		userName = agent;
		getData(account);
	}
	
	public void getData(AccountData accountData)
	{
		header = accountData.getAccountHeader();
		eachAgentData = accountData.getSortedData();
		order = OrderData.getInstance().getOrder();
		execution = ExecData.getInstance().getExec();
		
		write();
	}
	
	/**
	 * Creates or overwrites the file named by the agent plus _log.csv. It holds three sections,
	 * each made of a title line, a header line and the rows, with a blank line between sections.
	 */
	public void write()
	{
		// A null account header makes write throw NullPointerException. That is not an
		// IOException and so is not caught, but the file is still closed.
		try(BufferedWriter bw = new BufferedWriter(new FileWriter((userName+"_log")+".csv")))
		{
			//アカウントデータの見出しを書き込む
			bw.write("Account");
			bw.newLine();
			//ヘッダ―を書き込む
			bw.write(header);
			bw.newLine();
			//各エージェントのデータを書きこむ
			for(Iterator it=eachAgentData.iterator(); it.hasNext();)
			{
				bw.write(it.next().toString());
				bw.newLine();
			}
			//オーダーデータのヘッダ―を書き込む
			bw.newLine();
			bw.write("Order");
			bw.newLine();
			bw.write("Date,Session,RealTime,LoginName,Command,OrderID,BrandName,NewRepay,SellBuy,MarketLimit,Price,Volume,RandomNumber");
			bw.newLine();
			
			for(Iterator ite=order.iterator(); ite.hasNext();)
			{
				bw.write(ite.next().toString());
				bw.newLine();
			}
			
			//執行データのヘッダ―を書き込む
			bw.newLine();
			bw.write("Execution");
			bw.newLine();
			bw.write("ContractDate,ContractSession,LoginName,ContractID,ContractPrice,ContractVolume,OrderID");
			bw.newLine();
			for(Iterator iter=execution.iterator(); iter.hasNext();)
			{
				bw.write(iter.next().toString());
				bw.newLine();
			}
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}

}
