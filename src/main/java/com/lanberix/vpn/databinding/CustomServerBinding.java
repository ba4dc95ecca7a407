/*
 * Binds the custom_server layout, rooted at a ScrollView, to twenty-nine typed fields: sixteen
 * EditTexts, five CheckBoxes, four TextViews, three LinearLayouts and the root itself.
 * Twenty-eight are found by id inside the root, and scrollAdserver is the root. inflate produces
 * the tree and passes its root to bind, which walks the ids in constructor-parameter order and
 * throws on the first one absent. Because the private constructor receives only non-null views,
 * callers can read any widget field without a null check.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

public final class CustomServerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText cPayload;

  @NonNull
  public final EditText dns;

  @NonNull
  public final TextView heh;

  @NonNull
  public final CheckBox mahina;

  @NonNull
  public final EditText ns;

  @NonNull
  public final TextView pak;

  @NonNull
  public final TextView pak2;

  @NonNull
  public final EditText pass;

  @NonNull
  public final EditText pubkey;

  @NonNull
  public final EditText rHost;

  @NonNull
  public final EditText rPort;

  @NonNull
  public final EditText sFlag;

  @NonNull
  public final EditText sHost;

  @NonNull
  public final EditText sInfo;

  @NonNull
  public final EditText sName;

  @NonNull
  public final EditText sPais;

  @NonNull
  public final EditText sPort;

  /**
   * Refers to the same ScrollView as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final ScrollView scrollAdserver;

  @NonNull
  public final LinearLayout slowsettings;

  @NonNull
  public final EditText sni;

  @NonNull
  public final LinearLayout spi;

  @NonNull
  public final LinearLayout spy;

  @NonNull
  public final EditText sslPort;

  @NonNull
  public final TextView sslpaytxt;

  @NonNull
  public final CheckBox useDirect;

  @NonNull
  public final CheckBox useInject;

  @NonNull
  public final CheckBox useSSL;

  @NonNull
  public final CheckBox useWSpayload;

  @NonNull
  public final EditText user;

  /**
   * Parameter order matches both the field order and the lookup order in bind. The argument list
   * at the end of bind must keep that order, because many parameters share a type and a swap would
   * still compile.
   */
  private CustomServerBinding(@NonNull ScrollView rootView, @NonNull EditText cPayload,
      @NonNull EditText dns, @NonNull TextView heh, @NonNull CheckBox mahina, @NonNull EditText ns,
      @NonNull TextView pak, @NonNull TextView pak2, @NonNull EditText pass,
      @NonNull EditText pubkey, @NonNull EditText rHost, @NonNull EditText rPort,
      @NonNull EditText sFlag, @NonNull EditText sHost, @NonNull EditText sInfo,
      @NonNull EditText sName, @NonNull EditText sPais, @NonNull EditText sPort,
      @NonNull ScrollView scrollAdserver, @NonNull LinearLayout slowsettings, @NonNull EditText sni,
      @NonNull LinearLayout spi, @NonNull LinearLayout spy, @NonNull EditText sslPort,
      @NonNull TextView sslpaytxt, @NonNull CheckBox useDirect, @NonNull CheckBox useInject,
      @NonNull CheckBox useSSL, @NonNull CheckBox useWSpayload, @NonNull EditText user) {
    this.rootView = rootView;
    this.cPayload = cPayload;
    this.dns = dns;
    this.heh = heh;
    this.mahina = mahina;
    this.ns = ns;
    this.pak = pak;
    this.pak2 = pak2;
    this.pass = pass;
    this.pubkey = pubkey;
    this.rHost = rHost;
    this.rPort = rPort;
    this.sFlag = sFlag;
    this.sHost = sHost;
    this.sInfo = sInfo;
    this.sName = sName;
    this.sPais = sPais;
    this.sPort = sPort;
    this.scrollAdserver = scrollAdserver;
    this.slowsettings = slowsettings;
    this.sni = sni;
    this.spi = spi;
    this.spy = spy;
    this.sslPort = sslPort;
    this.sslpaytxt = sslpaytxt;
    this.useDirect = useDirect;
    this.useInject = useInject;
    this.useSSL = useSSL;
    this.useWSpayload = useWSpayload;
    this.user = user;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers can scroll the root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams while still
    // returning this layout's root for bind.
    View root = inflater.inflate(R.layout.custom_server, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServerBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the throw after the block names the first missing view.
    int id;
    // For example, if the layout lacked pubkey, the lookups from cPayload through pass succeed and
    // id becomes R.id.pubkey. The break then skips the root cast and the nineteen later lookups,
    // and the message names pubkey.
    missingId: {
      id = R.id.cPayload;
      EditText cPayload = ViewBindings.findChildViewById(rootView, id);
      if (cPayload == null) {
        break missingId;
      }

      id = R.id.dns;
      EditText dns = ViewBindings.findChildViewById(rootView, id);
      if (dns == null) {
        break missingId;
      }

      id = R.id.heh;
      TextView heh = ViewBindings.findChildViewById(rootView, id);
      if (heh == null) {
        break missingId;
      }

      id = R.id.mahina;
      CheckBox mahina = ViewBindings.findChildViewById(rootView, id);
      if (mahina == null) {
        break missingId;
      }

      id = R.id.ns;
      EditText ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.pak;
      TextView pak = ViewBindings.findChildViewById(rootView, id);
      if (pak == null) {
        break missingId;
      }

      id = R.id.pak2;
      TextView pak2 = ViewBindings.findChildViewById(rootView, id);
      if (pak2 == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.pubkey;
      EditText pubkey = ViewBindings.findChildViewById(rootView, id);
      if (pubkey == null) {
        break missingId;
      }

      id = R.id.rHost;
      EditText rHost = ViewBindings.findChildViewById(rootView, id);
      if (rHost == null) {
        break missingId;
      }

      id = R.id.rPort;
      EditText rPort = ViewBindings.findChildViewById(rootView, id);
      if (rPort == null) {
        break missingId;
      }

      id = R.id.sFlag;
      EditText sFlag = ViewBindings.findChildViewById(rootView, id);
      if (sFlag == null) {
        break missingId;
      }

      id = R.id.sHost;
      EditText sHost = ViewBindings.findChildViewById(rootView, id);
      if (sHost == null) {
        break missingId;
      }

      id = R.id.sInfo;
      EditText sInfo = ViewBindings.findChildViewById(rootView, id);
      if (sInfo == null) {
        break missingId;
      }

      id = R.id.sName;
      EditText sName = ViewBindings.findChildViewById(rootView, id);
      if (sName == null) {
        break missingId;
      }

      id = R.id.sPais;
      EditText sPais = ViewBindings.findChildViewById(rootView, id);
      if (sPais == null) {
        break missingId;
      }

      id = R.id.sPort;
      EditText sPort = ViewBindings.findChildViewById(rootView, id);
      if (sPort == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it cannot be reported as missing and id is
      // left unchanged. The cast throws ClassCastException for a root of another type, which stops
      // bind before slowsettings and the later views are searched.
      ScrollView scrollAdserver = (ScrollView) rootView;

      id = R.id.slowsettings;
      LinearLayout slowsettings = ViewBindings.findChildViewById(rootView, id);
      if (slowsettings == null) {
        break missingId;
      }

      id = R.id.sni;
      EditText sni = ViewBindings.findChildViewById(rootView, id);
      if (sni == null) {
        break missingId;
      }

      id = R.id.spi;
      LinearLayout spi = ViewBindings.findChildViewById(rootView, id);
      if (spi == null) {
        break missingId;
      }

      id = R.id.spy;
      LinearLayout spy = ViewBindings.findChildViewById(rootView, id);
      if (spy == null) {
        break missingId;
      }

      id = R.id.sslPort;
      EditText sslPort = ViewBindings.findChildViewById(rootView, id);
      if (sslPort == null) {
        break missingId;
      }

      id = R.id.sslpaytxt;
      TextView sslpaytxt = ViewBindings.findChildViewById(rootView, id);
      if (sslpaytxt == null) {
        break missingId;
      }

      id = R.id.useDirect;
      CheckBox useDirect = ViewBindings.findChildViewById(rootView, id);
      if (useDirect == null) {
        break missingId;
      }

      id = R.id.useInject;
      CheckBox useInject = ViewBindings.findChildViewById(rootView, id);
      if (useInject == null) {
        break missingId;
      }

      id = R.id.useSSL;
      CheckBox useSSL = ViewBindings.findChildViewById(rootView, id);
      if (useSSL == null) {
        break missingId;
      }

      id = R.id.useWSpayload;
      CheckBox useWSpayload = ViewBindings.findChildViewById(rootView, id);
      if (useWSpayload == null) {
        break missingId;
      }

      id = R.id.user;
      EditText user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // rootView is cast again here. The cast for scrollAdserver has already succeeded, so this
      // one cannot fail.
      return new CustomServerBinding((ScrollView) rootView, cPayload, dns, heh, mahina, ns, pak,
          pak2, pass, pubkey, rHost, rPort, sFlag, sHost, sInfo, sName, sPais, sPort, scrollAdserver,
          slowsettings, sni, spi, spy, sslPort, sslpaytxt, useDirect, useInject, useSSL,
          useWSpayload, user);
    }
    // id names one of the twenty-eight looked-up views, never scrollAdserver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
