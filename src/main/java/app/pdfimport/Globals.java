package app.pdfimport;

public abstract class Globals {
   /**
    * Built once when Globals is first loaded, and shared process-wide.
    */
   public static final pe.g_2 instance = new pe.g_2(androidx.activity.v_2.Y);

   /**
    * The process-wide list the search screen appends to its own items.
    */
   public static final pe.g_2 sharedItems = instance;
}
