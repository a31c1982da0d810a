/*
 * Empty class with no members or behavior in this package.
 */
package com.lannezo.investment.modules.me.rsmeeting;

class EmptyPlaceholder {
}
