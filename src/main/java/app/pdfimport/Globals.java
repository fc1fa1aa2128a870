package app.pdfimport;

public abstract class Globals {
   /**
    * Built once when Globals is first loaded, and shared process-wide.
    */
   public static final pe.g_2 instance = new pe.g_2(androidx.activity.v_2.Y);
}
