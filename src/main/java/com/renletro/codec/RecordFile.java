/*
 * Keeps plain-text record files as lines. It appends key:value lines, rewrites one field inside a
 * numbered record, and reads a file back into a line list or a key-to-value map. Records in the
 * updated file begin with a [START] line, and rewrites go through a fixed temporary file that then
 * replaces the original.
 */
package com.renletro.codec;

import com.renletro.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class RecordFile {
 
	private static String tagName = "RWIniFile";
	private FileOutputStream outputStream = null;

	public static int updateOfflineRecord(int index,String tempRef,String tagName,String tagValue)
	{
		// Starting at -1 means lines before the first [START] belong to no record, and the first
		// record is index 0.
		int iCount = -1;
		Logger.debug(RecordFile.class, "updateOfflineRecord ... ");
		File iniFile = new File(tempRef); 
		BufferedReader iniRecord = null; 
		FileWriter filew = null;
		try {
			filew=new FileWriter("/data/data/com.android.cuppos_aidl/tempfile.dat", false);
			iniRecord=new BufferedReader(new FileReader(iniFile)); 
			String line = iniRecord.readLine(); 
			while(line!=null) { 
				if("[START]".equals(line))
				{
					iCount++;
				}
				if(iCount != index)
				{
					filew.write(line); 
				}
				else
				{
					// Only lines of the chosen record that start with the field name and a colon
					// are replaced; all other lines are copied, with line endings rewritten as
					// CRLF.
					if(line.startsWith(tagName+":"))
					{
						filew.write(tagName+":"+tagValue);//replace the value of the matching field
					}
					else
					{
						filew.write(line); //other lines unchanged
					}
				}

				filew.write("\r\n"); 
				line=iniRecord.readLine(); 
			} 
			iniRecord.close(); 
			filew.close();
		} catch (FileNotFoundException e) { 
			return -1;
		} catch(IOException iox) { 
			iox.printStackTrace(); 
			return -1;
		} finally {    
			try {
				if(iniRecord != null) {
					iniRecord.close();
					filew.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The original is deleted and the temp file renamed onto its path only after the full copy
		// succeeded; on any error the method has already returned -1 and the original stays.
		iniFile.delete();
		File newIniFile = new File("/data/data/com.android.cuppos_aidl/tempfile.dat");
		newIniFile.renameTo(new File(tempRef));
		return 0;
	}

	//冲正单追加
	public static int appendReverseRecord(String key, String value) {
		StringBuffer sb = new StringBuffer();
		sb.append(key);
		sb.append(":");
		sb.append(value);
		return appendLine(sb.toString(),"/data/data/com.android.cuppos_aidl/reverse.dat");
	}
	
	//追加记录，每调用一次，追加一行
	public static int appendLine(String line, String path)	{
		FileWriter filew = null;
		try {
			filew=new FileWriter(path, true);
			filew.write(line+"\r\n");
			filew.close();
		} catch (FileNotFoundException e) { 
			return -1;
		} catch(IOException iox) { 
			iox.printStackTrace(); 
		} finally {    
			try {
				if(filew != null) {
					filew.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	public static HashMap readRecordMap(String path) {
		HashMap<String,String> strHashMap = new HashMap<String,String>();
		RecordFile rf = new RecordFile();
		ArrayList array = rf.readLines(path);
		if(array == null) {
			return null;
		}
        //读取完成，将<key:value>记录数据存放到Map中，便于取数
        if(array != null) {
            for(int i=0;i<array.size();i++) {
                // Splitting on every colon keeps only the first two pieces, so a:b:c maps a to b,
                // and a later line with the same key replaces an earlier one.
                String[] strData = ((String)array.get(i)).split(":");
                if(strData.length>=2) {
                	strHashMap.put(strData[0], strData[1]);
                }
            }
        }
        strHashMap.remove("field64");//去除报文的mac字段
		return strHashMap;
	}

	public ArrayList readLines(String path) {
		ArrayList<String> array = new ArrayList<String>();
		File iniFile = new File(path);
		BufferedReader iniRecord = null;
		try {
			iniRecord=new BufferedReader(new FileReader(iniFile));
			String sca = iniRecord.readLine();
			while(sca!=null) {
				array.add(sca);
				sca = iniRecord.readLine();
			} 
			iniRecord.close();
		} catch (FileNotFoundException e) {
			// A missing file yields null, which readRecordMap passes on; other read errors return
			// the lines read so far.
			return null;
		} catch(IOException iox) { 
			iox.printStackTrace(); 
		} finally {
			try {   
				if(iniRecord != null) {
					iniRecord.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}   
		}
		return array; 
	}
}
