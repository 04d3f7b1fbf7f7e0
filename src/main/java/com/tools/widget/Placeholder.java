/*
 * Declares an empty package-private class with no members.
 */
package com.tools.widget;

class Placeholder {
}
