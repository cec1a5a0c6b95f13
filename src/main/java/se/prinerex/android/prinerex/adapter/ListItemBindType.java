/*
 * The two bind types; JobSiteLedgersSeparatorListAdapter returns STATIC from getBindType.
 */
package se.prinerex.android.prinerex.adapter;

public enum ListItemBindType
{
    STATIC,
    DYNAMIC
}
