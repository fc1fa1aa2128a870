/*
 * One-argument function that casts its input to String, forwards it to consumer.i together with
 * the timestamp fixed at construction (boxed as a Long), and returns Unit.
 */
package app.pdfimport;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import kotlin.Unit;

public final class StringConsumerLambda extends ze.h_2 implements ye.l_2 {
   public final ye.p_2 consumer;
   public final long timestamp;

   public StringConsumerLambda(ye.p_2 consumer, long timestamp) {
      super(1);
      this.consumer = consumer;
      this.timestamp = timestamp;
   }

   @Override
   public final Object j(Object value) {
      String text = (String)value;
      ig_2.n(text, "it");
      Long timestamp = this.timestamp;
      this.consumer.i(text, timestamp);
      return Unit.INSTANCE;
   }
}
