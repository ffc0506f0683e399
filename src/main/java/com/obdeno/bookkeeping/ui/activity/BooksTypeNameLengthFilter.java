/*
 * Trims text about to be inserted so that the weighted length of the name field stays near the cap
 * read from BooksTypeOperationUI.getMaxLength. It first weighs the existing text, then keeps
 * adding inserted characters until the running total passes the cap.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits input length, counting ASCII characters as 1 and others as 2.
 */
final class BooksTypeNameLengthFilter implements InputFilter {
   final BooksTypeOperationUI ui;

   BooksTypeNameLengthFilter(BooksTypeOperationUI ui) {
      this.ui = ui;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      int dstLen = 0;

      int index;
      // The loop stops as soon as the running total exceeds the cap, so dstLen may cover only a
      // prefix of dest; the whole dest is weighed, including any range the insertion would
      // replace.
      for(index = 0; dstLen <= BooksTypeOperationUI.getMaxLength(this.ui) && index < dest.length(); ++index) {
         char destChar = dest.charAt(index);
         int nextLen;
         if (destChar < 128) {
            nextLen = dstLen + 1;
         } else {
            nextLen = dstLen + 2;
         }

         dstLen = nextLen;
      }

      if (dstLen > BooksTypeOperationUI.getMaxLength(this.ui)) {
         // When dest alone already passes the limit, the new input is rejected.
         return "";
      } else {
         index = 0;

         while(dstLen <= BooksTypeOperationUI.getMaxLength(this.ui) && index < source.length()) {
            int nextLen;
            if (source.charAt(index) < 128) {
               nextLen = dstLen + 1;
            } else {
               nextLen = dstLen + 2;
            }

            ++index;
            dstLen = nextLen;
         }

         // The character that pushed the total over the cap is dropped; e.g. cap 4, dest "ab" (2)
         // and two non-ASCII source characters give totals 4 then 6 with index 2, so one character
         // is kept.
         return source.subSequence(0, dstLen > BooksTypeOperationUI.getMaxLength(this.ui) ? index - 1 : index);
      }
   }
}
