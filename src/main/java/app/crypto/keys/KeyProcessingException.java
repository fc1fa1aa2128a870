/*
 * Key-processing exception that keeps its cause in its own field. getCause() returns that field
 * instead of the standard chained cause.
 */
package app.crypto.keys;

public class KeyProcessingException
   extends Exception
{



   @Override
   public final Throwable getCause()
   {
      return this.causeThrowable;
   }

   public final Throwable causeThrowable;

   public KeyProcessingException(String message, Exception cause) {
      super(message);
      this.causeThrowable = cause;
   }



}
