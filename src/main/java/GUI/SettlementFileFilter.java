/*
 * Accepts only names starting with "Settlement", which the session account filter rejects.
 */
package GUI;

import java.io.File;
import java.io.FilenameFilter;

public class SettlementFileFilter implements FilenameFilter {

	public boolean accept(File dir,String name) {
		if(name.startsWith("Settlement")){
			return true;
		}
		return false;
	}

}
