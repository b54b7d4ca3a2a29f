/*
 * Accepts every name except those ending in "_MM_account.csv" or starting with "Settlement".
 */
package GUI;

import java.io.File;
import java.io.FilenameFilter;

public class SessionAccountFileFilter implements FilenameFilter{

	public boolean accept(File dir,String name) {
		if(name.endsWith("_MM_account.csv") || name.startsWith("Settlement")){
			return false;
		}
		return true;
	}

}
