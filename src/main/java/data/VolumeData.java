/*
 * Reads CSV files, sums each file's sixth column into one "day,session,sum" line, groups those
 * lines into ranges by day, and turns the running sums into per-session amounts. readData drives
 * the path through shared lists: per-file lists feed lineList, sortData fills sortedVolume,
 * setVolume fills volume, and setVolumeInt copies it into volumeInt. The getters hold results only
 * after readData has run.
 */
package data;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class VolumeData {
	
	/**
	 * Created eagerly; every getInstance caller shares these lists and results.
	 */
	private static VolumeData volumeData = new VolumeData();
	
	/**
	 * Sixth-column values of the file being read; rows with six or fewer columns add nothing.
	 */
	private LinkedList volumeDataPerSession = new LinkedList();
	private LinkedList volumeDay = new LinkedList();//日付
	private LinkedList volumeSession = new LinkedList();//セッション
	//volumeは各日の累積日付なので、それぞれの日付のセッションでの
	//volumeの間隔を算出し各日後に一続きのデータとして並べる。
	private LinkedList lineList = new LinkedList();
	
	private LinkedList sortedVolume = new LinkedList();
	private LinkedList volume = new LinkedList();
	private int[] volumeInt;
	
	public static VolumeData getInstance() {
		return volumeData;
	}
	
	public void readData(File[] files) {
		try {
			// The per-file lists are cleared too, in case the previous run stopped partway.
			volumeDataPerSession.clear();
			volumeDay.clear();
			volumeSession.clear();
			sortedVolume.clear();
			lineList.clear();
			volume.clear();
			// Any exception, such as a missing column, a non-numeric value or a file with one data
			// row, reaches the outer catch, which skips the remaining files and the later steps.
			for (int i = 0; i < files.length; i++) try (BufferedReader br = new BufferedReader(new FileReader(files[i]))) {
				String line = null;
				
				while ((line = br.readLine()) != null) {
					String[] array = line.split(",");
					// Rows whose first column is exactly "Date" are skipped as headers.
					if (!array[0].equals("Date")) {
						if (array.length > 5) {
							volumeDataPerSession.addLast(array[5]);
						}
						volumeDay.addLast(array[0]);
						volumeSession.addLast(array[1]);
					}
				}
				// getDay and getSession drop the first row's entry, so day and session come from
				// the file's second data row.
				String sum = calcVolume(volumeDataPerSession);
				String day = getDay(volumeDay);
				String session = getSession(volumeSession);
				lineList.add(day+","+session+","+sum);
				volumeDataPerSession.clear();
				volumeDay.clear();
				volumeSession.clear();
				// Rewrites volumePerDay.csv with every line so far; the grouped lines overwrite it
				// after the loop.
				writeText(lineList);
			}
			sortData();
			writeText(sortedVolume);
			setVolume(sortedVolume);
			setVolumeInt(volume);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An empty list gives "0", and a non-numeric entry throws NumberFormatException.
	 */
	public String calcVolume(LinkedList list) {
		int sumVolume = 0;
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			sumVolume += Integer.parseInt(iter.next().toString());
		}
		return String.valueOf(sumVolume);
	}

	/**
	 * Works on the volumeDay field rather than the argument.
	 */
	public String getDay(LinkedList list) {
		volumeDay.removeFirst();
		return volumeDay.getFirst().toString();
	}

	public String getSession(LinkedList list) {
		volumeSession.removeFirst();
		return volumeSession.getFirst().toString();
	}

	public void setTreeMap(Map map, int day, int time) {
		map.put(new Integer(day).toString(), new Integer(time).toString());
	}
	
	public void printAll(Map data){
		System.out.println(data);
	}

	public LinkedList getVolume() {
		return volume;
	}

	/**
	 * Replaces volumePerDay.csv in the working directory with a "Volume" header, one line per
	 * entry, a blank line and "END".
	 */
	public void writeText(LinkedList list) {
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter("volumePerDay.csv"));
			bw.write("Volume");
			bw.newLine();
			
			for (Iterator it = list.iterator(); it.hasNext();) {
				bw.write(it.next().toString());
				bw.newLine();
			}
			
			bw.newLine();
			bw.write("END");
			bw.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the volumeInt field, not the argument, so readData must have set it first.
	 */
	public void writeText2(int[] vol) {
		try {
			BufferedWriter bw2 = new BufferedWriter(new FileWriter("volume.csv"));
			bw2.write("Volume");
			bw2.newLine();
			
			for (int i = 0; i < volumeInt.length; i++) {
				bw2.write(String.valueOf(volumeInt[i]));
				bw2.newLine();
			}
			
			bw2.newLine();
			bw2.write("END");
			bw2.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printAll(LinkedList list) {
		for (Iterator it = list.iterator(); it.hasNext();) {
			System.out.println(it.next().toString());
		}
	}

	/**
	 * Session 1 starts from zero; each later line subtracts the previous line's sum. For example,
	 * "3,1,100" then "3,2,250" give 100 and 150, and the absolute value turns a drop from 250 to
	 * 200 into 50.
	 */
	public void setVolume(LinkedList list) {
		Iterator it = list.iterator();
		int session;
		int vol;
		int old = 0;
		String[] array;
		while (it.hasNext()) {
			array = it.next().toString().split(",");
			session = Integer.parseInt(array[1]);
			vol = Integer.parseInt(array[2]);
			
			if (session == 1) {
				old = 0;
			}
			
			volume.addLast(new Integer(Math.abs(vol - old)));
			old = vol;
		}
	}
	
	/**
	 * Buckets lines by day into 1-9, 10-19 up to 60-69, keeping file order inside a bucket. Days
	 * 12, 4, 15 come out as 4, 12, 15. Days outside 1-69 are dropped.
	 */
	public void sortData() {
		LinkedList each10 = new LinkedList();
		LinkedList each20 = new LinkedList();
		LinkedList each30 = new LinkedList();
		LinkedList each40 = new LinkedList();
		LinkedList each50 = new LinkedList();
		LinkedList each60 = new LinkedList();
		LinkedList each70 = new LinkedList();
		Iterator it = lineList.iterator();
		int day;
		while(it.hasNext()) {
			Object obj = it.next();
			String[] array = obj.toString().split(",");
			day = Integer.parseInt(array[0]);
			if (day < 10 && day > 0) {
				each10.addLast(obj);
			}
			if (day < 20 && day >= 10) {
				each20.addLast(obj);
			}
			if (day < 30 && day >= 20) {
				each30.addLast(obj);
			}
			if (day < 40 && day >= 30) {
				each40.addLast(obj);
			}
			if (day < 50 && day >= 40) {
				each50.addLast(obj);
			}
			if (day < 60 && day >= 50) {
				each60.addLast(obj);
			}
			if (day < 70 && day >= 60) {
				each70.addLast(obj);
			}
		}
		
		for (int i = 0; i < each10.size(); i++) {
			sortedVolume.addLast(each10.get(i).toString());
		}
		for (int i = 0; i < each20.size(); i++) {
			sortedVolume.addLast(each20.get(i).toString());
		}
		for (int i = 0; i < each30.size(); i++) {
			sortedVolume.addLast(each30.get(i).toString());
		}
		for (int i = 0; i < each40.size(); i++) {
			sortedVolume.addLast(each40.get(i).toString());
		}
		for (int i = 0; i < each50.size(); i++) {
			sortedVolume.addLast(each50.get(i).toString());
		}
		for (int i = 0; i < each60.size(); i++) {
			sortedVolume.addLast(each60.get(i).toString());
		}
		for (int i = 0; i < each70.size(); i++) {
			sortedVolume.addLast(each70.get(i).toString());
		}
	}

	/**
	 * Keeps the order and length of the list.
	 */
	public void setVolumeInt(LinkedList list) {
		volumeInt = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			volumeInt[i] = Integer.parseInt(list.get(i).toString());
		}
	}

	public int[] getVolumeInt() {
		return volumeInt;
	}
}
