/*
 * Accepts only names ending with "price.csv"; the directory argument is ignored.
 */
package GUI;

import java.io.File;
import java.io.FilenameFilter;

public class PriceFileFilter implements FilenameFilter {

	public boolean accept(File dir,String name) {
		if(name.endsWith("price.csv")){
			return true;
		}
		return false;
	}
}
