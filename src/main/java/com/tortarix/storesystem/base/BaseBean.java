/*
 * Empty base class declaring no fields or methods for beans.
 */
package com.tortarix.storesystem.base;

public class BaseBean {
}
