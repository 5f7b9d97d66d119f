package com.tortarix.libs.sortlist;

/**
 * An item of a letter-indexed list: its initial letter.
 */
public interface Abbreviated {
    String getInitial();
}
