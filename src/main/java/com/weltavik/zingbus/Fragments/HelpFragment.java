/*
 * Shows a help screen with three contact rows, and a tap on each one hands off to another app
 * through an implicit intent. One row opens the dialer with a fixed number, one opens an email
 * chooser addressed to the help desk with the subject preset, and one opens a messaging-service
 * link built from the number field. The rows are looked up in onViewCreated, after the layout
 * inflated in onCreateView exists.
 */
package com.weltavik.zingbus.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weltavik.zingbus.R;

public class HelpFragment extends Fragment {

    RelativeLayout whatsapp = null;
    RelativeLayout call = null;
    RelativeLayout mail = null;
    /**
     * Appended unchanged, space included, to the phone parameter of the messaging link; the dial
     * row uses its own literal number instead.
     */
    String number = "+91 5550100001";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three ids must exist in fragment_help, because the listener setup below calls
        // methods on each result with no null check.
        call = view.findViewById(R.id.call);
        whatsapp = view.findViewById(R.id.whatsapp);
        mail = view.findViewById(R.id.mail);

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the dialer, so the user still has to press call, and
                // no call permission is needed.
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:+91-5550100002"));
                startActivity(i);

            }
        });
        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mailto = "plain/text";
                String subject = "Query";
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType(mailto);
                // EXTRA_EMAIL takes an array of addresses, even for a single recipient.
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"team@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The chooser lets the user pick which installed app sends the message.
                startActivity(Intent.createChooser(emailIntent, "Query"));
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://api.whatsapp.com/send?phone="+number;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


    }
}
