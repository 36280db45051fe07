/*
 * Keeps a named set of byte-array records in memory and persists them to a private app file named
 * after the store. openRecordStore builds an instance and fills it from the file; add, set and
 * delete change only the in-memory vectors and mark changes, and closeRecordStore writes the whole
 * file back only when something changed. Record ids come from a counter that only grows, so a
 * deleted id is not reused. The file holds big-endian ints: record count, highest id, then id,
 * length and bytes for each record.
 */
package com.welronix.acessolitaire_demobuynow;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class RecordStore
{
	public static final int AUTHMODE_ANY = 0;
	public static final int AUTHMODE_PRIVATE = 1;
	
 /**
  * _recordIds and _records are parallel: entry i of each describes the same record, and add, set
  * and delete keep them in step.
  */
 public Vector<Integer> _recordIds = new Vector<Integer>();
 public Vector<byte[]> _records = new Vector<byte[]>();
 /**
  * Set by add, set and delete, cleared after a load or save; decides whether closeRecordStore
  * writes the file.
  */
 private boolean _unsavedChanges;
 /**
  * Highest id handed out so far; saved in the file so ids keep growing across opens.
  */
 private int _maxRecordId;
 private String _name;
 private Context mContext;
 
 /**
  * Empty types that let enumerateRecords keep its filter and comparator parameters, which it
  * ignores.
  */
 class RecordComparator {}
 class RecordFilter {}
 
 public RecordStore(Context context, String name) {
     _name = name;
     mContext = context;
 }
 
 /**
  * Copies numBytes bytes from data at offset, so later changes to the caller's array do not reach
  * the stored record. On a new empty store the first id is 1, since _maxRecordId starts at 0.
  */
 public int addRecord(byte[] data, int offset, int numBytes) {
     int recordId = _maxRecordId + 1;
     _maxRecordId++;
     _recordIds.addElement(recordId);
     
     byte[] newArray = new byte[numBytes];
     for (int i = 0; i < numBytes; i++)
         newArray[i] = data[offset+i];
     
     _records.addElement(newArray);
     _unsavedChanges = true;
     
     return recordId;
 }

 /**
  * Returns false only when a save was needed and failed.
  */
 public boolean closeRecordStore() {
     if (_unsavedChanges)
         return saveData();
     else
         return true;
 }

 /**
  * An unknown id only logs an error; the id counter is never lowered.
  */
 public void deleteRecord(int recordId) {
     int index = 0;
     int n = _recordIds.size();
     while (index < n && _recordIds.elementAt(index).intValue() != recordId)
         index++;
     if (index < n) {
         _recordIds.removeElementAt(index);
         _records.removeElementAt(index);
         _unsavedChanges = true;
     } else {
    	 Log.e("RecordStore","Can't find record with ID = "+recordId + "\n");
     }
 }

 /**
  * Deletes the file of the named store, not necessarily this one; the in-memory records stay.
  */
 public void deleteRecordStore(String recordStoreName) {
	 String filenameString = getStoreFilename(recordStoreName);
	 mContext.deleteFile(filenameString);
 }

 /**
  * The arguments are ignored; the enumeration visits every record in stored order.
  */
 public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdate) {
     return new RecordEnumeration(this);
 }

 public String getName() {
     return _name;
 }

 public int getNumRecords() {
     return _records.size();
 }
 
 /**
  * Returns the stored array itself, not a copy, or null for an unknown id.
  */
 public byte[] getRecord(int recordId) {
     int index = 0;
     int n = _recordIds.size();
     while (index < n && _recordIds.elementAt(index).intValue() != recordId)
         index++;
     if (index < n)
         return _records.elementAt(index);
     else
         return null;
 }

 /**
  * Copies no more than fits in buffer after offset, so a long record is cut short; returns the
  * count copied or -1 for an unknown id.
  */
 public int getRecord(int recordId, byte[] buffer, int offset) {
     int index = 0;
     int n = _recordIds.size();
     while (index < n && _recordIds.elementAt(index).intValue() != recordId)
         index++;
     if (index < n) {
    	 int length = Math.min(_records.elementAt(index).length,buffer.length-offset);
         for (int i = 0; i < length; i++)
             buffer[offset+i] = _records.elementAt(index)[i];
         return length;
     } else {
         return -1;
     }
 }
 
 private static String getStoreFilename(String storeName){
	 return storeName+"_DATA.dat";
	 
 }

 /**
  * An empty file yields an empty store. A short read or -1 in any int field gives false, and
  * openRecordStore then drops the instance along with any records already read.
  */
 private boolean loadData(boolean create) {
     byte[] ints = new byte[4];
     try {
	     FileInputStream input = mContext.openFileInput(getStoreFilename(_name));
         if (input.available() > 0) {
             // A file that ends inside an int is taken as invalid, like a -1 field.
             if (input.read(ints) < 4) return false;
             int nrecords = readInt(ints);
             if ( nrecords == -1 ) return false;
             
             if (input.read(ints) < 4) return false;
             _maxRecordId = readInt(ints);
             if ( _maxRecordId == -1 ) return false;
             
             for (int i = 0; i < nrecords; i++) {
                 if (input.read(ints) < 4) return false;
                 int recordId = readInt(ints);
                 if ( recordId == -1 ) return false;
                 
                 if (input.read(ints) < 4) return false;
                 int len = readInt(ints);
                 if ( len == -1 ) return false;

                 _recordIds.add(recordId);
                 byte[] bytes = new byte[len];
                 // Reads until len bytes are in, since one read call may return fewer.
                 for (int rlen = 0; rlen < len; ) {
                     int n = input.read(bytes, rlen, len - rlen);
                     if ( n == -1 ) return false;
                     rlen += n;
                 }
                 _records.add(bytes);
             }     
         }
         input.close();
         _unsavedChanges = false;
     } catch (IOException e) {
    	 Log.e("RecordStore", "error loading data");
    	 e.printStackTrace();
         
         // Any IOException lands here, not only a missing file; with create set, openFileOutput
         // leaves an empty file and the store starts empty.
         if (create) {
             try {
                 FileOutputStream output = mContext.openFileOutput(getStoreFilename(_name), Context.MODE_PRIVATE);
                 output.close();
                 _unsavedChanges = false;
                 return true;
             } catch (IOException ex) {
            	 Log.e("RecordStore", "error creating file");
            	 ex.printStackTrace();
                 
             }
         }
         Log.i("Record Store Load Data", "Returning false");
         return false;
     }
     Log.i("Record Store Load Data", "Returning true");
     return true;
 }

 /**
  * Returns null when loading fails, so callers need to check before use.
  */
 public static RecordStore openRecordStore(Context context, String recordStoreName, boolean create) {
     RecordStore recordStore = new RecordStore(context, recordStoreName);
     if (recordStore.loadData(create))
         return recordStore;
     else
         return null;
 }

 /**
  * Rewrites the whole file each time; one record with id 1 and 3 bytes gives 4+4+4+4+3 = 19 bytes.
  */
 private boolean saveData() {
     try {
         FileOutputStream output = mContext.openFileOutput(getStoreFilename(_name), Context.MODE_PRIVATE);
         
         int nrecords = _records.size();
         output.write(writeInt(nrecords));
         output.write(writeInt(_maxRecordId));
         if (nrecords > 0) {
             for (int i = 0; i < nrecords; i++) {
                 int recordId = _recordIds.elementAt(i).intValue();
                 int len = _records.elementAt(i).length;
                 output.write(writeInt(recordId));
                 output.write(writeInt(len));
                 output.write(_records.elementAt(i));
             }
         }
         output.close();
         
         _unsavedChanges = false;
     } catch (IOException e) {
    	 
    	 Log.e("RecordStore", "error saving data");
    	 e.printStackTrace();
    	 return false;
     }
     
     return true;
 }

 /**
  * Stores a copy of numBytes bytes from newData at offset; an unknown id returns false and changes
  * nothing.
  */
 public boolean setRecord(int recordId, byte[] newData, int offset, int numBytes) {
     int index = 0;
     int n = _recordIds.size();
     while (index < n && _recordIds.elementAt(index).intValue() != recordId)
         index++;
     if (index < n) {
         byte[] newArray = new byte[numBytes];
         for (int i = 0; i < numBytes; i++)
             newArray[i] = newData[offset+i];
         _records.set(index, newArray);
         _unsavedChanges = true;
         return true;
     } else {
         return false;
     }
 }
 
 
/**
 * Big-endian: 0x01020304 becomes bytes 01 02 03 04.
 */
public static byte[] writeInt( final int i )
{
		final byte arr[] = new byte[ 4 ];
		int idx = 0;
		arr[ idx++ ] = (byte)((i>>>24) & 0xff);
	    arr[ idx++ ] = (byte)((i>>>16) & 0xff);
	    arr[ idx++ ] = (byte)((i>>>8) & 0xff);
	    arr[ idx++ ] = (byte)((i>>>0) & 0xff);
		
		return arr;
}


/**
 * Reads the first four bytes as a big-endian int; masking with 0xFF stops sign extension, so FF FF
 * FF FF gives -1, the value loadData rejects.
 */
public static int readInt(byte[] data)
{
    int outData = 0;
    int ch1 = 0;
    int ch2 = 0;
    int ch3 = 0;
    int ch4 = 0;
    
    int idx = 0;
    
    ch1 = data[idx++] & 0xFF;
    ch2 = data[idx++] & 0xFF;
    ch3 = data[idx++] & 0xFF;
    ch4 = data[idx++] & 0xFF;
        
    outData = (ch1<<24) | (ch2<<16) | (ch3<<8) | (ch4<<0);
    
    return outData;
}


}
