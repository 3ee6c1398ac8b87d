/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zensanix.Spacewhale;

class bb_list
{
}
