// Stand-in for the Acp permission library (com.mylhyl.acp): which permissions a request asks for.
package com.mylhyl.acp;

public class AcpOptions {

    final String[] permissions;

    private AcpOptions(String[] permissions) {
        this.permissions = permissions;
    }

    public static class Builder {

        private String[] permissions = new String[0];

        /** Sets the permissions to ask for, replacing any set before. */
        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(permissions);
        }
    }
}
