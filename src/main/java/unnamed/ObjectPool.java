/*
 * Keeps objects in an array whose first size slots are filled. push and pushUnique append only
 * while spare capacity remains, pop removes from the end, get reads by index, and insert shifts
 * later items right, growing the array when it is full. get and insert report bad indexes through
 * Logger5 instead of throwing.
 */
package unnamed;

public class ObjectPool {
   /**
    * Count of live elements; pop clears each slot it frees, so slots at size and beyond hold no
    * references left by pop.
    */
   public int size;
   public Object[] elements;

   public ObjectPool() {
   }

   public ObjectPool(int maxPoolSize) {
      if (maxPoolSize <= 0) {
         Logger5.requireFailed("The max pool size must be > 0");
         throw null;
      }
      this.elements = new Object[maxPoolSize];
   }

   /**
    * Mode 2 gives a 256-slot array; any other mode gives 2 slots and an explicit size of 0.
    */
   public ObjectPool(byte mode) {
      switch (mode) {
         case 2:
            this.elements = new Object[256];
            break;
         default:
            this.size = 0;
            this.elements = new Object[2];
      }
   }

   public Object pop() {
      Object[] elements = this.elements;
      int index = this.size;
      if (index > 0) {
         index--;
         Object element = elements[index];
         // Clearing the freed slot drops the pool's reference, so the array does not keep the
         // popped object alive.
         elements[index] = null;
         this.size--;
         return element;
      } else {
         return null;
      }
   }

   public Object get(int index) {
      if (index >= 0 && index < this.size) {
         return this.elements[index];
      } else {
         Logger5.requireFailed("required: (index >= 0 && index < size) but: (index = " + index + ", size = " + this.size + ")");
         // On a bad index the failure is reported and null is returned, so a caller cannot tell it
         // from a stored null.
         return null;
      }
   }

   public void insert(int index, Object element) {
      if (index >= 0 && index <= this.size) {
         if (this.size + 1 > this.elements.length) {
            // Doubles the capacity, but to at least size + 1: a 0-length array doubles to 0, so
            // the capacity becomes 1.
            int capacity = this.elements.length * 2;
            capacity = capacity >= this.size + 1 ? capacity : this.size + 1;
            Object[] grown = new Object[capacity];
            int i = 0;

            while (i < this.size) {
               grown[i] = this.elements[i];
               i++;
            }

            this.elements = grown;
         }

         int position = this.size;

         // Shift the tail one slot to the right to make room
         while (position > index) {
            // With size 3 and index 1, slot 3 takes slot 2, then slot 2 takes slot 1, leaving slot
            // 1 free for the new element.
            this.elements[position] = this.elements[position - 1];
            position--;
         }

         this.elements[index] = element;
         this.size++;
      } else {
         Logger5.requireFailed("required: (index >= 0 && index <= size) but: (index = " + index + ", size = " + this.size + ")");
      }
   }

   public void push(Object element) {
      // push never grows the array, unlike insert: when the pool is full, nothing is stored and
      // size is unchanged.
      if (this.size < this.elements.length) {
         this.elements[this.size] = element;
         this.size++;
      }
   }

   public boolean pushUnique(Object element) {
      Object[] elements = this.elements;
      int count = this.size;

      for (int i = 0; i < count; i++) {
         Object existing = elements[i];
         // Duplicates are found by identity, not equals; a repeat is reported through
         // Logger5.checkFailed and rejected with false.
         if (existing == element) {
            Logger5.checkFailed("Already in the pool!");
            return false;
         }
      }

      // false is also returned when the pool is full, so false alone does not say which case
      // happened.
      if (this.size < elements.length) {
         elements[this.size] = element;
         this.size++;
         return true;
      } else {
         return false;
      }
   }
}
