package app.pdfimport;

import java.util.ArrayList;

public abstract class PageRegistry {
   /**
    * These lists are process-wide. LoadImagesCoroutine clears and refills pages on every import.
    */
   public static final ArrayList pages = new ArrayList();
   public static final ArrayList items = new ArrayList();
}
