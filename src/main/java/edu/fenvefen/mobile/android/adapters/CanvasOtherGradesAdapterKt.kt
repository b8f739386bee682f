/*
 * Declares a public, mutable, package-level counter that starts at zero.
 */
package edu.fenvefen.mobile.android.adapters

var totalItemRemoved = 0
