/*
 * Accepts only names ending with "account"; the directory argument is ignored.
 */
package GUI;

import java.io.File;
import java.io.FilenameFilter;

public class AccountFileFilter implements FilenameFilter {

	public boolean accept(File dir,String name) {
		if(name.endsWith("account")){
			return true;
		}
		return false;
	}

}
