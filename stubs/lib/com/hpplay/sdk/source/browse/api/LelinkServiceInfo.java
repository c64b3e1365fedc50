// Stand-in for the Hpplay (Lebo) cast SDK's LelinkServiceInfo (vendor AAR, not served here): a
// cast receiver found on the network, shown by its name. No receiver is searched for here.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
