package com.garviria.ielts_writing;

/**
 * Data binding variable ids.
 */
public class BR {
  /**
   * Id 0 is the only binding id; it is named "_all" in the lookup table.
   */
  public static final int _all = 0;

}
