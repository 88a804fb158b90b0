// Stand-in for RESTX: the host's security settings component; it holds no setting here.
package restx.security;

public class SecuritySettings {
}
