/*
 * Walks a RecordStore's records in stored order with one position index into the store's parallel
 * _records and _recordIds vectors, so nextRecord and nextRecordId share a cursor and calling both
 * moves it twice. It reads the live vectors, so a delete during a walk shifts later entries.
 */
package com.welronix.acessolitaire_demobuynow;

public class RecordEnumeration
{
 private RecordStore _store;
 private int _index;
 
 public RecordEnumeration(RecordStore store) {
     _store = store;
     _index = 0;
 }
 
 public void destroy() {
 }

 public boolean hasNextElement() {
     return _index < _store._records.size();
 }

 public boolean hasPreviousElement() {
     return _index > 0 && _index <= _store._records.size();
 }


 /**
  * Returns null past the end; the index moves only when a record is returned.
  */
 public byte[] nextRecord() {
     byte[] x = null;
     if ( hasNextElement() ) {
         x = _store._records.elementAt(_index);
         _index++;
     }
     return x;
 }

 
 public int nextRecordId() {
     int x = -1;
     if ( hasNextElement() ) {
         x = _store._recordIds.elementAt(_index).intValue();
         _index++;
     }
     return x;
 }
 
 public int numRecords() {
     return _store.getNumRecords();
 }

 /**
  * _index-1 is the element the last next call returned, so previous gives that same element back.
  */
 public byte[] previousRecord() {
     byte[] x = null;
     if ( hasPreviousElement() ) {
         x = _store._records.elementAt(_index-1);
         _index--;
     }
     return x;
 }
 
 public int previousRecordId() {
     int x = -1;
     if ( hasPreviousElement() ) {
         x = _store._recordIds.elementAt(_index-1).intValue();
         _index--;
     }
     return x;
 }

 public void reset() {
     _index = 0;
 }
}
