package com.zalnevan;

/**
 * An empty screen: the login screen builds one but never shows it.
 */
public class CmsPagesFragment extends BaseFragment {
}
