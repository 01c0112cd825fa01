// Stand-in for the maker's analytics base class CustomAnalytics (absent): Analytics adds all it uses.
package com.garlevel.adssdk;

public class CustomAnalytics {
}
