/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lannezo.investment.modules.reward.widget;

class ReservedB {
}
