/*
 * Groups stand-alone file helpers: reading a whole file into memory, making a name fit for the
 * file system, extracting a ZIP archive, copying one file over another and probing a directory for
 * write access. Each method opens and closes its own streams. Apart from toByteArray, the I/O
 * methods log errors through the anonymous logger instead of throwing, so callers see only a false
 * result or nothing.
 */
package br.com.lorvizo.util.file;

import br.ind.siam.utils.ExceptionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.Normalizer;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

	/**
	 * The array is sized once from file.length(), and reads continue until it is full. An empty
	 * file gives an empty array, and a file shorter than its reported length ends with an
	 * IOException.
	 */
	public static byte[] toByteArray(File file) throws FileNotFoundException, IOException{
		byte[] b = new byte[(int) file.length()];
        InputStream fileInputStream = new FileInputStream(file);
        try {
        int offset = 0;
        while(offset < b.length){
        	int read = fileInputStream.read(b, offset, b.length - offset);
        	if(read < 0){
        		throw new IOException("Unexpected end of file: " + file);
        	}
        	offset += read;
        }
        } finally {
        fileInputStream.close();  
        }
        return b;
	}
	
	private static final String FILE_NAME_SPECIAL_CHARS = "/\\:*\"?<>|";
	public static String removeSpecialChars(final String strFileName){
		String strFileReturn = "";
		int i = 0, j = 0;
		
		// A character is kept only when the inner loop reaches the ninth special character without
		// a match, so the bound 9 must stay equal to FILE_NAME_SPECIAL_CHARS.length(). A null name
		// throws NullPointerException here.
		while(i < strFileName.length()){
			for (j = 0; j < 9; j++) {
				if (strFileName.charAt(i) == FILE_NAME_SPECIAL_CHARS.charAt(j)){
					break;
				} else if(j == 8){
					strFileReturn += strFileName.charAt(i);
				}				
			}
			i++;
		}

		// NFD splits accented letters into a base letter plus a combining mark, and the regex then
		// drops every non-ASCII char: "Ação?.txt" becomes "Acao.txt" and finally "acao.txt".
		strFileReturn = Normalizer.normalize(strFileReturn, Normalizer.Form.NFD)
		.replaceAll("[^\\p{ASCII}]", "");
		
		strFileReturn = strFileReturn.toLowerCase();
		
		return strFileReturn;
	}	
	
	 public static void unpackZipFile(String zipFilePath, String destDir){
	        File dir = new File(destDir);
	        // create output directory if it doesn't exist
	        if(!dir.exists()){
	            dir.mkdir();
	        }
	        FileInputStream fis = null;
	        ZipInputStream zis = null;
	        //buffer for read and write data to file
	        byte[] buffer = new byte[1024];
	        try {
	            fis = new FileInputStream(zipFilePath);
	            zis = new ZipInputStream(fis);
	            ZipEntry ze = zis.getNextEntry();
	            while(ze != null){
	                String fileName = ze.getName();
	                File newFile = new File(destDir + File.separator + fileName);
	                // skip entries that would be written outside the destination directory
	                if(!newFile.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)){
	                    ze = zis.getNextEntry();
	                    continue;
	                }
	                if(ze.isDirectory()){
	                    newFile.mkdirs();
	                    ze = zis.getNextEntry();
	                    continue;
	                }
	                //create directories for sub directories in zip
	                new File(newFile.getParent()).mkdirs();
	                FileOutputStream fos = new FileOutputStream(newFile);
	                try {
	                int len;
	                // Reading from a ZipInputStream stops at the end of the current entry, so this
	                // loop writes exactly one entry's content.
	                while ((len = zis.read(buffer)) > 0) {
	                fos.write(buffer, 0, len);
	                }
	                } finally {
	                fos.close();
	                }
	                ze = zis.getNextEntry();
	            }
	            //close last ZipEntry
	            zis.closeEntry();
	        } catch (Exception e) {
	           Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
	        } finally {
	            try {
	                if (zis != null) {
	                    zis.close();
	                } else if (fis != null) {
	                    fis.close();
	                }
	            } catch (IOException e) {
	                Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
	            }
	        }
	    }
	 
	 public static void copyFile(String pathSrc, String pathTarget){

		 try{
				File fileSrc = new File(pathSrc);
				File fileTarget = new File(pathTarget);
			 	
			 	// The target is created before the source is opened, so a missing source leaves an
			 	// empty target file and a logged error.
			 	if(!fileTarget.exists()){
			 		fileTarget.createNewFile();
			 	}
			 	
			 	// The first call grants write permission to the owner and the second, with
			 	// ownerOnly false, to all users; neither boolean result is checked.
			 	fileTarget.setWritable(true);
			 	fileTarget.setWritable(true, false);
			 	 
		        InputStream in = new FileInputStream(fileSrc);
		        try {
		        OutputStream out = new FileOutputStream(fileTarget);
		        try {
		    
		        byte[] buffer = new byte[1024];
		        int length;
		        //copy the file content in bytes 
		        while ((length = in.read(buffer)) > 0){
		    	   out.write(buffer, 0, length);
		        }
		 
		        } finally {
		        out.close();
		        }
		        } finally {
		        in.close();
		        }
		 
			 }catch(IOException e){
				 Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
			 }
	 }
	 	 
	 public static boolean canWrite(String destDir){
		 
		 // The name is appended without a separator, so destDir must end with one: "/tmp/" probes
		 // "/tmp/file.txt", while "/tmp" probes "/tmpfile.txt". The probe file is left in place
		 // after one byte is written.
		 String path = destDir + "file.txt";
		 
		 try{  
			 	File file = new File(path);
			 	
			 	if(!file.exists()){
			 		file.createNewFile();
			 	}
			 	
			 	file.setWritable(true);
			 	file.setWritable(true, false);
			 	 
		        OutputStream out = new FileOutputStream(file);
		        out.write(1);
	        	out.close();
			 	return true;  
		 }catch(IOException e){
			 Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
		 } 
		 
		 return false;
	 }
}
