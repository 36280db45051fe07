package com.welronix.acessolitaire_demobuynow;

import android.content.Context;

import java.util.Date;

/**
 * Static store of saved settings and helpers that pack values into records of the "GAME_STORE"
 * store, one record per id byte, each starting with the id byte and then the version byte.
 */
public final class RMSStore
{
    private static final String RECORD_STORE_NAME = "GAME_STORE";
    private static final String TRIAL_RECORD_STORE = "GAME_TRIAL";
	
    /**
     * Record ids; each is written as the first byte of its record, and lookups match on that byte,
     * so every id must stay distinct.
     */
    public static final byte GAME_SETTINGS_ID = 1;
    public static final byte GAME_ID = 2;
    public static final byte STATISTICS_ID = 3;
    public static final byte GAME_OPTIONS_ID = 4;
    public static final byte BACKGROUND_ID = 5;
    public static final byte DEMO_ID = 6;
    	
    	
    //version written to the second byte of every saved record
    private static final byte DATA_VERSION = 1;
    //other version that is still accepted when loading
    private static final byte OLD_VALID_DATA_VERSION = 2;
  
    /**
     * Set when no settings record could be loaded.
     */
    public static boolean firstLaunch = false;
    static byte gamesPlayedCount; 
    	
    public static final int INT_LENGTH = 4;
    public static final int LONG_LENGTH = 8;
    
    public static boolean soundOn = true;
    public static boolean cardSoundsOn = true;
    public static boolean nonCardSoundsOn = true;
    static byte soundVolume = 100;
    static boolean soundPromptOn = true;
    static boolean vibrateOn = true;
    static boolean autoMoves = true;
    static boolean autoRemoveFromTalon = true;
    static boolean smartAutoMoves = true;
    static byte cardMoveSpeed = 2;
    static boolean displayTimer = true;
    static boolean displayScore = true;
    static byte navigationSensitivity = 1;
    static boolean leftRightNavigationOnly = false;
    static boolean smartNavigation;
    static byte doubleClickSpeed = 1;

    //this is the array for when the user plays at least one game of a type
    static boolean gameTypePlayed[] = new boolean[ConcreteGame.GAME_NAMES.length];
		 
    
    /** Loads the record with the given id from the game store.  The first byte of a record is its id and the second is its data version.
     * This returns null if the record isn't found, its version can't be handled, or it can't be loaded
     * 
     * @param context the context
     * @param id the id of the record to load
     * @return result the whole record, including the id byte and the version byte
     */   	
    public static byte[] loadData(Context context, byte id) {
    	// Stays null unless a record with this id has an accepted version.
    	byte[] result = null;
    	
    	System.out.println("loading data for record "+(int)id);
    	try {
    		// If the store can't be opened this is null, and the next call throws into the catch
    		// below, which also gives null.
    		RecordStore recordStore = RecordStore.openRecordStore(context, RECORD_STORE_NAME, true);
    		if (recordStore.getNumRecords() > 0){
        		RecordEnumeration re = recordStore.enumerateRecords(null,null,false);
        		while (re.hasNextElement()){
        			byte[] record = re.nextRecord();
        			// Empty records are skipped because they have no id byte.
        			if (record.length > 0){
        				if (record[0] == id){
        					//If the version is a version we can handle
        					if (record[1] == DATA_VERSION || record[1] == OLD_VALID_DATA_VERSION){
		        				result = record;
        					}
        					// The search stops at the first record with this id even when its
        					// version is rejected, so a later duplicate is never tried.
        					break;
        				}
        			}
        		}
        	}

    		if (result == null){
    			System.out.println("Record with id "+(int)id+" does not exist");
    		}
    		
    		recordStore.closeRecordStore();
    	} catch (Exception e) {
    		System.err.println("Error loading data for record id "+(int)id);
    		e.printStackTrace();
    	}
    	
    	return result;
    }
    
    /** Save data to the store
     * 
     * @param context the context 
     * @param data data to be saved.  the id and version are written into its first two bytes
     * @param id the id of the record to save
     * @return true if data was saved (or skipped in demo mode), false otherwise
     */
    public static boolean saveData(Context context, byte[][] data, byte id) {
    	// In demo mode only the demo record is written, and every other save reports success
    	// without touching the store.
    	if (ConcreteApplication.demoMode  && id != DEMO_ID) {
    		return true;
    	}
    	System.out.println("saving data for record "+(int)id);
    	boolean success = false;
    	
    	try {
    		// The id and version go in place, so callers must leave the first two bytes of data[0]
    		// free.
    		data[0][0] = id;
    		data[0][1] = DATA_VERSION;
    		int recordID = -1;
    		RecordStore recordStore = RecordStore.openRecordStore(context, RECORD_STORE_NAME, true);
    		
        	if (recordStore.getNumRecords() > 0){
        		RecordEnumeration re = recordStore.enumerateRecords(null,null,false);
        		while (re.hasNextElement()){
        			// No break, so when several records share the id the last one is overwritten.
        			int nextID = re.nextRecordId();
        			byte[] nextRecord = recordStore.getRecord(nextID);
        			if (nextRecord.length > 0){
	        			if (nextRecord[0] == id){
	        				recordID = nextID;
	        			}
        			}
        		}
        	}
        	
        	//(data[0], 0 for the offset and then the length of the byte array  
        	if (recordID == -1){
        		// The record is copied from data[0], so changes to the array after this point are
        		// not stored.
        		recordStore.addRecord(data[0], 0, data[0].length);
        	} else {
        		recordStore.setRecord(recordID, data[0], 0, data[0].length);
        	}
        	
        	// Changes only reach the file here, so an exception before this point loses them.
        	recordStore.closeRecordStore();
        	success = true;
    	} catch (Exception e) {
    			System.err.println("Error saving data for record id "+(int)id);
    			e.printStackTrace();
    	}
    	
    	return success;
    }
    
    /** Deletes the record with the given id from the store 
     * 
     * @param context the context 
     * @param id the id of the record to delete
     * @return true if the store was processed (whether or not the record existed), false if an error occurred
     */
    
    public static boolean clearData(Context context, byte id) {
    	System.out.println("clearing data for record "+(int)id);
    	boolean success = false;
    	
    	try {
    		// Only the first record carrying the id is deleted.
    		RecordStore recordStore = RecordStore.openRecordStore(context, RECORD_STORE_NAME, true);
    		int recordID = -1;
        	if (recordStore.getNumRecords() > 0){
        		RecordEnumeration re = recordStore.enumerateRecords(null,null,false);
        		while (re.hasNextElement()){
        			int nextID = re.nextRecordId();
        			byte[] nextRecord = recordStore.getRecord(nextID);
        			if (nextRecord.length > 0){
	        			if (nextRecord[0] == id){
	        				recordID = nextID;
	        				break;
	        			}
        			}
        		}
        	}
        	
        	if (recordID != -1){
        		recordStore.deleteRecord(recordID);
        	}
        	
        	recordStore.closeRecordStore();
        	success = true;
    	} catch (Exception e) {
    		System.err.println("Error clearing data for record id "+(int)id);
    		e.printStackTrace();
    	}
		
		return success;
    }
    
    /**
     * Field order here must match saveGameSettingsData exactly, since nothing but the position
     * marks each value.
     */
    public static void loadGameSettingsData(Context context) {
		byte[] data = loadData(context,GAME_SETTINGS_ID);
        if (data == null) {
            firstLaunch = true;
        } else {
        	int offset = 2;//reads past the type byte and the version byte
        	byte version = data[1];
        	soundOn = readBoolean(data, offset++);
			soundVolume = readByte(data, offset++);
			soundPromptOn = readBoolean(data, offset++);
			vibrateOn = readBoolean(data, offset++);
			smartNavigation = readBoolean(data, offset++);
			autoMoves = readBoolean(data, offset++);
			autoRemoveFromTalon = readBoolean(data, offset++);
			smartAutoMoves = readBoolean(data, offset++);
			cardMoveSpeed = readByte(data, offset++);
			displayTimer = readBoolean(data, offset++);
			displayScore = readBoolean(data, offset++);
			navigationSensitivity = readByte(data, offset++);
			leftRightNavigationOnly = readBoolean(data, offset++);
			doubleClickSpeed = readByte(data, offset++);
			gamesPlayedCount = readByte(data, offset++);
						
			// Read from the record rather than from the array size, so the stored count may differ
			// from the current number of games.
			byte numGames = readByte(data, offset++);
			
			for (int i = 0; i < numGames; i++){
				gameTypePlayed[i] = readBoolean(data, offset++);
			}
			
			// Records with the old version end before these two sound flags, so the defaults are
			// kept for them.
			if (version == DATA_VERSION){
				cardSoundsOn = readBoolean(data, offset++);
				nonCardSoundsOn = readBoolean(data, offset++);
			}    		
        }
    }
	
	/**
	 * Always writes every field, including the two sound flags that the reader takes in for
	 * records tagged DATA_VERSION.
	 */
	public static boolean saveGameSettingsData(Context context) {
		
		// Starts at 2 bytes and grows through checkSize; the array may end up longer than the
		// bytes written, and the whole array is saved.
		byte data[][] = new byte[1][2];
		int offset = 2; //skip type byte and version byte        	        	
		offset += writeBoolean(soundOn, data, offset);
		offset += writeByte(soundVolume, data, offset);
		offset += writeBoolean(soundPromptOn, data, offset);
		offset += writeBoolean(vibrateOn, data, offset);
		offset += writeBoolean(smartNavigation, data, offset);
		offset += writeBoolean(autoMoves, data, offset);
		offset += writeBoolean(autoRemoveFromTalon, data, offset);
		offset += writeBoolean(smartAutoMoves, data, offset);
		offset += writeByte(cardMoveSpeed, data, offset);
		offset += writeBoolean(displayTimer, data, offset);
		offset += writeBoolean(displayScore, data, offset);
		offset += writeByte(navigationSensitivity, data, offset);
		offset += writeBoolean(leftRightNavigationOnly, data, offset);
		offset += writeByte(doubleClickSpeed, data, offset);
		offset += writeByte(gamesPlayedCount, data, offset);		
		// Stored in one byte, so more than 127 games would read back as a negative count.
		offset += writeByte(gameTypePlayed.length, data, offset);
		
		for (int i = 0; i < gameTypePlayed.length; i++){
			offset += writeBoolean(gameTypePlayed[i], data, offset);
		}
	
		offset += writeBoolean(cardSoundsOn, data, offset);
		offset += writeBoolean(nonCardSoundsOn, data, offset);
		
		return saveData(context, data, GAME_SETTINGS_ID);
	}
    
    public static boolean loadGameData(Context context,ConcreteGame game) {
        byte[] data = loadData(context,GAME_ID);
        if (data == null) {
            return false;
        } else {
        	return (game.load(data, 2) != -1);
        }
    }
    
    public static boolean saveGameData(Context context,ConcreteGame game) {
        byte data[][] = new byte[1][2];
        // Uses a non-short-circuit & so the record is still saved even if game.save reports -1.
        boolean saved = (game.save(data, 2) != -1) &
        				saveData(context,data, GAME_ID);
        // Statistics are saved with every game save, and any failure makes the result false.
        saved &= saveStatisticsData(context);
        
    	return saved;
    }
    
    public static boolean isGameSaved(Context context) {
        byte[] data = loadData(context,GAME_ID);
        return (data != null);
    }
    
    public static boolean loadStatisticsData(Context context) {
        byte[] data = loadData(context,STATISTICS_ID);
        if (data == null)
            return false;
        else
            return (Statistics.loadAll(data, 2) != -1);
    }
    
    public static boolean saveStatisticsData(Context context) {
        byte data[][] = new byte[1][2];
        int n = Statistics.saveAll(data, 2);
        // The & makes sure saveData runs whatever saveAll returns.
        return (n !=-1) & saveData(context,data, STATISTICS_ID);
    }
    
    public static boolean loadGameOptionsData(Context context) {
        byte[] data = loadData(context,GAME_OPTIONS_ID);
        if (data == null)
            return false;
        else
            return (GameOptions.loadAll(data, 2) != -1);
    }
    
    public static boolean saveGameOptionsData(Context context){
        byte data[][] = new byte[1][2];
        return ((GameOptions.saveAll(data, 2) != -1) & saveData(context,data, GAME_OPTIONS_ID));
    }
    
    //demo methods
    public static boolean resetDemoDate(Context context) {
    	byte data[][] = new byte[1][2];
    	int offset = 2;
		Date now = new Date();
		offset += writeLong(now.getTime(),data,offset);
		
    	return saveData(context, data, RMSStore.DEMO_ID);
    }
    
    public static boolean pastDemoResetDate(Context context){
    	byte[] data = loadData(context,RMSStore.DEMO_ID);
    	
    	// A missing demo record counts as past the reset date.
    	if (data == null){
    		return true;
    	} else{
    		
    		int offset = 2;
    		
    		long resetDateVal = readLong(data,offset);
    		long currentDateVal = new Date().getTime();
    		
    		// One day is 24*60*60*1000 = 86,400,000 ms; exactly one day later is still not past
    		// it.
    		return (currentDateVal - resetDateVal) > 24*60*60*1000;
    	}
		
    }
    
    /**
     * Reads the first record of the trial store as an 8-byte time with no header bytes; when there
     * is none, stores the current time and returns it.
     */
    public static Date getTrialStartDate(Context context) {
    	
		RecordStore trialDataStore = null;
		try {
			trialDataStore = RecordStore.openRecordStore(context, TRIAL_RECORD_STORE, true);
			if (trialDataStore.getNumRecords() > 0) {
				RecordEnumeration re = trialDataStore.enumerateRecords(null, null, false);
		    	byte[] data = re.nextRecord();
		    	Date result = new Date(readLong(data, 0));
		    	
		    	return result;
			}
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			// Runs before the return above as well, so the store is closed on both paths.
			trialDataStore = closeStore(trialDataStore);
		}
		
		//no start date stored yet, so the trial starts now
		Date now = new Date();
		// 10 bytes is enough for the 8-byte time, but only the 8 bytes written get saved.
		byte outdata[][] = new byte[1][10];
		
		int length = writeLong(now.getTime(),outdata,0);
		try {
			trialDataStore = RecordStore.openRecordStore(context, TRIAL_RECORD_STORE, true);
			int numRecords = trialDataStore.getNumRecords();
			// Checked again after reopening, so an existing start date is never replaced.
			if (numRecords == 0) {
				trialDataStore.addRecord(outdata[0], 0, length);
			}
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			trialDataStore = closeStore(trialDataStore);
		}
		 		
		return now;
	}
    
    /**
     * Always returns null so callers can clear their reference in the same statement.
     */
    private static RecordStore closeStore(RecordStore store) {
		try {
			if (store != null) {
				store.closeRecordStore();
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		store = null;
		
		return store;
		
	}
    
    
    /*********************************************
	 * 
     * the read methods do NOT increment the index themselves (which is why the caller must pass in the new updated index)

     * the write methods DO increase the size of the data array passed to them
     * the byte array is a double byte array to allow the writing methods to increase the size of the array
     * 
     *********************************************/	
	
	public static final byte readByte(byte[] data, int idx) 
    {
        return data[idx];
    }
	
	
    //converts the data into a 4 byte int
    public static int readInt(byte[] data, int idx)
    {
        int outData = 0;
        int ch1 = 0;
        int ch2 = 0;
        int ch3 = 0;
        int ch4 = 0;
        
        ch1 = data[idx++] & 0xFF;
        ch2 = data[idx++] & 0xFF;
        ch3 = data[idx++] & 0xFF;
        ch4 = data[idx++] & 0xFF;
            
        // Big-endian: bytes 0x00 0x00 0x01 0x02 give 258.
        outData = (ch1<<24) | (ch2<<16) | (ch3<<8) | (ch4<<0);
        
        return outData;
    }

    public static long readLong(byte[] data, int idx)
    {
        // Big-endian, the same order writeLong uses; the + operators act as OR because the shifted
        // bytes never overlap.
        return 	(((long)(data[idx + 7] & 0xff)) << 0) +
                (((long)(data[idx + 6] & 0xff)) << 8) +
                (((long)(data[idx + 5] & 0xff)) << 16) +
                (((long)(data[idx + 4] & 0xff)) << 24) +
                (((long)(data[idx + 3] & 0xff)) << 32) +
                (((long)(data[idx + 2] & 0xff)) << 40) +
                (((long)(data[idx + 1] & 0xff)) << 48) +
                (((long)(data[idx + 0] & 0xff)) << 56);
    }
    	
	
	public static boolean readBoolean(byte[] data, int idx)
	{
		// Any byte other than 1, including 2, reads as false.
		return readByte(data, idx) == 1;
	}
	
	//returns the number of bytes it takes to store the string
    public static int stringLength(byte[] data, int idx)
    {
    	// The 4-byte length prefix plus the string bytes, e.g. "abc" with the default charset
    	// takes 7.
    	return INT_LENGTH + readInt(data,idx);
    	
    }
    public static String readString(byte[] data, int idx)
    {
        int stringLength = readInt(data,idx);
        // Uses the platform default charset, the same one writeString encodes with.
        return new String(data,idx +INT_LENGTH,stringLength); //skips the number of bytes in the string, which is the first four bytes
    }
    
    //the following write methods return the number of bytes it wrote to the byte array
    public static int writeByte(int writeData, byte[][] data, int idx)
    {
        checkSize(data,idx,1);
        data[0][idx++] = (byte)writeData;
        
        return 1;
    }
    
    
    //checks the size of byte array data before writing to idx, all writes should call this first
    //to ensure they may write valueSize bytes at idx
    public static void checkSize(byte[][] data, int idx, int valueSize) 
    {
    	if (data[0].length < idx + valueSize){
	    	//increase data size to get enough room for all our stuff
	    	byte temp[] = new byte[(idx + valueSize)*2];
	    	if (idx > 0){
	    		System.arraycopy(data[0], 0, temp, 0, idx);	
	    	}
	    	
	    	//set data to reference our new larger array 
	    	data[0] = temp;
    	}
    
    }
    
    
    //int is 4 bytes, so we adjust our array by four bytes if necessary
    public static int writeInt(int writeData, byte[][] data, int idx)
    {
        checkSize(data,idx,INT_LENGTH);
        data[0][idx++] = (byte)((writeData>>>24) & 0xff);
        data[0][idx++] = (byte)((writeData>>>16) & 0xff);
        data[0][idx++] = (byte)((writeData>>>8) & 0xff);
        data[0][idx++] = (byte)((writeData>>>0) & 0xff);
        
        return INT_LENGTH;
    }
    
    //long is 8 bytes, so we adjust our array by eight bytes if necessary
    public static int writeLong(long writeData, byte[][] data, int idx)
    {
        checkSize(data,idx,LONG_LENGTH);
        data[0][idx + 7] = (byte)((writeData>>>0) & 0xff);
        data[0][idx + 6] = (byte)((writeData>>>8) & 0xff);
        data[0][idx + 5] = (byte)((writeData>>>16) & 0xff);
        data[0][idx + 4] = (byte)((writeData>>>24) & 0xff);
        data[0][idx + 3] = (byte)((writeData>>>32) & 0xff);
        data[0][idx + 2] = (byte)((writeData>>>40) & 0xff);
        data[0][idx + 1] = (byte)((writeData>>>48) & 0xff);
        data[0][idx + 0] = (byte)((writeData>>>56) & 0xff);
        
        return LONG_LENGTH;
    }
    
    //writes a boolean as a single byte (1 or 0)
    public static int writeBoolean(boolean writeData, byte[][] data, int idx)
    {
        return writeByte((byte)(writeData ? 1 : 0), data, idx);
    }
    
    //write the string to data starting at idx and return the number of bytes written
    public static int writeString(String writeData, byte[][] data, int idx)
    {
    	// Null is written as an empty string and reads back as "", not null.
    	if (writeData == null) {
    		writeData = "";
    	}

        int writeStartIdx = idx; //the location we started writing to
        byte[] dataBytes = writeData.getBytes();
        
        //write the number of bytes in the string as an integer first 
        idx += writeInt(dataBytes.length, data, idx);
        
        //now write the string chars out as bytes
        checkSize(data,idx,dataBytes.length);  
        for (int n = 0; n < dataBytes.length; n++){
        	data[0][idx++] = dataBytes[n];
        }
        
        return idx - writeStartIdx; 
    }
}
