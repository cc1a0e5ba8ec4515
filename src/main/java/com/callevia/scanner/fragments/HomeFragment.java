/*
 * Home dashboard with four tiles that each start their own activity: the scanner, the QR
 * generator, the starred list and the history. When its view is built, it sets the activity title,
 * marks the dashboard entry in the host's side menu and registers itself as the click listener for
 * every tile.
 */
package com.callevia.scanner.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callevia.scanner.History;
import com.callevia.scanner.Home;
import com.callevia.scanner.QRGenerator;
import com.callevia.scanner.R;
import com.callevia.scanner.Scanner;
import com.callevia.scanner.Starred;

public class HomeFragment extends CommonFragment implements View.OnClickListener
{

    LinearLayout llScan, llHistory, llStarred, llGenerate;

    public HomeFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Called first so the inherited common helper is set up before this view is built.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container,
                false);

        // The host must be a Home activity; otherwise the cast on the next line throws
        // ClassCastException.
        getActivity ().setTitle (getResources ().getString (R.string.home));
        ((Home) getActivity ()).setSidemenu (R.id.menu_dash);

        llScan = view.findViewById (R.id.llScan);
        llScan.setOnClickListener (this);
        llHistory = view.findViewById (R.id.llHistory);
        llHistory.setOnClickListener (this);
        llStarred = view.findViewById (R.id.llStarred);
        llStarred.setOnClickListener (this);
        llGenerate = view.findViewById (R.id.llGenerate);
        llGenerate.setOnClickListener (this);

        return view;
    }

    @Override
    public void onClick(View view)
    {
        // Tiles are told apart by view id; a view that matches none of the four is ignored.
        if (view.getId () == llScan.getId ()) {
            startActivity (new Intent (getActivity (), Scanner.class));
        } else if (view.getId () == llGenerate.getId ()) {
            startActivity (new Intent (getActivity (), QRGenerator.class));
        } else if (view.getId () == llStarred.getId ()) {
            startActivity (new Intent (getActivity (), Starred.class));
        } else if (view.getId () == llHistory.getId ()) {
            startActivity (new Intent (getActivity (), History.class));
        }
    }
}
