/*
 * Reads localized strings from a packed binary file that is loaded whole into memory and parsed as
 * little-endian data. The file holds a header with the language and text counts, then the language
 * names as UTF-16LE, then one 8-byte data offset per language, then a table of 2-byte string
 * byte-lengths for each language, and finally the string data. Both loadText overloads walk this
 * layout the same way, from the header to the selected language's lengths and then to its strings.
 * One overload returns a single string, and the other appends every string of a language to a
 * Vector.
 */
package com.garlevel.localization;

import com.garlevel.gtantra.GTantra;
import com.garlevel.util.GameActivity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class LoadTextLocalized {

	/**
	 * Static, so it is shared by all instances and reflects only the most recent load: it is false
	 * for language index 0 and true for any other index.
	 */
	private static boolean isRTLText = false;
	public static boolean isIsRTLText() {
		return isRTLText;
	}

	/**
	 * Scratch state that each load creates at its start and sets to null at its end; readString
	 * depends on both, so it can only run inside a load.
	 */
	private StringBuffer textReaderBuffer;
byte[]	tmpData ;

	public String loadText(String fileName, int textID, int langIndex) {

		try {
			if(langIndex==0)
				isRTLText = false;
			else
				isRTLText = true;
			InputStream fis = new ByteArrayInputStream(GTantra.getFileByteData(fileName, GameActivity.getInstance()));
			DataInputStream dis = new DataInputStream(fis);
			tmpData  = new byte[2];
			textReaderBuffer = new StringBuffer();

			int i;
			// Header: one byte for the language count, then two bytes for the text count. A count
			// of zero in either aborts into the catch block.
			byte languageNum = (byte) read(dis,  1);
			short textNum = (short)read(dis, 2);
			if (languageNum == 0 || textNum == 0) {
				throw new Exception("no languages or text id's are present in the file");
			}
			// For each language, the byte length of its name, which the next loop uses to read the
			// UTF-16LE name.
			byte[] languagecodes = new byte[languageNum];
			for (i = 0; i < languageNum; i++) {

				languagecodes[i] = (byte)read(dis,1);
			}

			String[] LanguageText = new String[languageNum];

			for (i = 0; i < languageNum; i++) {

				// The names are read to move the stream past them to the offset table.
				LanguageText[i] = readString(dis, (languagecodes[i] & 0xFF));

			}
			
			byte languageIndex = (byte) langIndex;
			long[] textOffset=new long[languageNum] ;
			 
			// One 8-byte offset per language. After the length tables, the stream skips this many
			// bytes to reach the first string of the language.
			for(i=0; i < languageNum; ++i)
		        textOffset[i] = read(dis);
			
			// Skips the length tables of the earlier languages, two bytes per text each. For
			// example, with 3 languages, 10 texts and index 1, this skips 20 bytes, reads 20 bytes
			// and then skips the remaining 20.
			if(languageIndex!=0)
			dis.skip(languageIndex*textNum*2);
			short[] offset = new short[textNum];
			for(i=0; i < textNum; ++i){
		        offset[i] = (short)read(dis,2);
     		}

			// Bytes left in the length tables after the selected one. This is zero for the last
			// language, and the check then skips nothing.
			int leftTexts = languageNum*textNum*2 - languageIndex*textNum*2 - textNum*2;
			if (leftTexts > 0)
				dis.skip(leftTexts);
			
			{
				if(textOffset[languageIndex] > 0) {
					dis.skip(textOffset[languageIndex]);
				}
				
				// Strings are stored back to back, so the stream skips the byte lengths of all
				// earlier texts. A textID outside the range throws, and the catch below returns
				// the error string.
				for(int m=0; m < textID; ++m)
				{
					dis.skip(offset[m] & 0xFFFF);
				}
				String st = readString(dis, (offset[textID] & 0xFFFF));
				try {
					dis.close();
					fis.close();
				} catch (Exception e) {
				}
				textReaderBuffer = null;	
				tmpData = null;
				return st;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "Error while loading text";
		}

	}
	public void loadText(Vector text,String fileName,  int langIndex) {
		
		try {
			if(langIndex==0)
				isRTLText = false;
			else
			isRTLText = true;
			InputStream fis = new ByteArrayInputStream(GTantra.getFileByteData(fileName, GameActivity.getInstance()));
			DataInputStream dis = new DataInputStream(fis);
			tmpData  = new byte[2];
			textReaderBuffer = new StringBuffer();

			int i;
			byte languageNum = (byte) read(dis,  1);
			short textNum = (short)read(dis, 2);
			if (languageNum == 0 || textNum == 0) {
				throw new Exception("no languages or text id's are present in the file");
			}
			byte[] languagecodes = new byte[languageNum];
			for (i = 0; i < languageNum; i++) {

				languagecodes[i] = (byte)read(dis,1);
			}

			String[] LanguageText = new String[languageNum];

			for (i = 0; i < languageNum; i++) {

				LanguageText[i] = readString(dis, (languagecodes[i] & 0xFF));

			}

			byte languageIndex = (byte) langIndex;
			long[] textOffset=new long[languageNum] ;
			 
			for(i=0; i < languageNum; ++i)
		        textOffset[i] = read(dis);
			
			if(languageIndex!=0)
			dis.skip(languageIndex*textNum*2);
			short[] offset = new short[textNum];
			for(i=0; i < textNum; ++i){
		        offset[i] = (short)read(dis,2);
     		}
			int leftTexts = languageNum*textNum*2 - languageIndex*textNum*2 - textNum*2;
			if (leftTexts > 0)
				dis.skip(leftTexts);
			{
			if(textOffset[languageIndex] > 0) {
				dis.skip(textOffset[languageIndex]);
			}
			// Each text of the language is appended in file order, so a string's Vector index
			// equals its text ID. If a failure occurs midway, only the strings read up to that
			// point remain.
			for(int m=0; m < textNum; ++m)
			{
				text.addElement(readString(dis, (offset[m] & 0xFFFF)));
			}
			}
			fis.close();
			dis.close();
			textReaderBuffer = null;
			tmpData =null;
		} catch (Exception e) {
			e.printStackTrace();
		}
    
	}

	/**
	 * Case-insensitive lookup that returns -1 for a null or empty code or when nothing matches.
	 */
	private int getLanguageIndex(String languages[], String code) {
		if (code != null && code.length() != 0) {
			for (int i = 0; i < languages.length; i++) {
				if (code.toLowerCase().equals(languages[i].toLowerCase()))
					return i;
			}
		}
		return -1;
	}

	/**
	 * Decodes iOffset bytes as UTF-16LE, two bytes per char with the low byte first. For example,
	 * the bytes 0x41,0x00 give 'A', and a length of 6 gives three chars. The shared buffer is
	 * emptied first so that earlier strings do not leak into this one.
	 */
	private String readString(DataInputStream dis, int iOffset)
			throws Exception {

		if (textReaderBuffer.length() > 0)
			textReaderBuffer.delete(0, textReaderBuffer.length());
		for (int j = 0; j < iOffset; j += 2) {

			dis.read(tmpData );
		   	char tempLetter = (char)((tmpData[1] & 0xFF) << 8 | (tmpData[0] & 0xFF));
			textReaderBuffer.append(tempLetter);
		}
		return textReaderBuffer.toString();

	}
	
	/**
	 * Case-insensitive position of item in items, or -1 when it is absent.
	 */
	public int getItemIndex(String items[], String item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].toLowerCase().equals(item.toLowerCase())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Assembles size bytes little-endian. For example, the bytes 0x0A,0x01 give 0x010A = 266.
	 */
	private int read(InputStream i, int size) throws Exception {
		int j, k;
		int l = 0;
		for (j = 0; j < size; j++) {
			k = i.read();
			l += (k & 0xFF) << (j * 8);
		}

		return l;
	}
	/**
	 * Reads eight bytes and adds each one shifted by eight bits per position, least significant
	 * byte first.
	 */
	private long read(InputStream i) throws Exception
	{
		int j, k ;
		long l = 0;
		for(j=0; j < 8; ++j)
		{
			k = i.read();
			l += (long)((k & 0xFF) << (j * 8));
		}
	
		return l;
	}


}
