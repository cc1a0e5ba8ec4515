/*
 * Base fragment that gives subclasses a CommonClass helper bound to their host activity, built
 * when the view is created, plus two shared static name strings.
 */
package com.callevia.scanner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.callevia.scanner.utils.CommonClass;

public class CommonFragment extends Fragment {

    public static String CURRENT_FRAGMENT ="Scan";
    public static String L_Scan ="Scan";

    public CommonClass common;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The helper is null until this runs, so subclasses must call through here before using
        // it.
        common =new CommonClass(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
