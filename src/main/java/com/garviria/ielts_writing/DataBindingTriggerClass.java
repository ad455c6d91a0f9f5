package com.garviria.ielts_writing;

/**
 * Empty marker class for data binding.
 */
public class DataBindingTriggerClass {
}
