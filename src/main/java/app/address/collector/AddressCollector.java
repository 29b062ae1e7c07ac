package app.address.collector;

import android.view.accessibility.AccessibilityNodeInfo;

import com.oplus.travelengine.common.entity.AddressInfo;
import com.oplus.travelengine.travelaccessibilityservice.EngineAccessibilityService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Reads the addresses an app's page shows from the accessibility tree of its active window: the texts of the nodes
 * whose view id names one of the collector's id parts, or, for a collector without any, texts that read like a
 * street address.
 */
public abstract class AddressCollector {
    private static final Pattern STREET_ADDRESS = Pattern.compile("[省市区县].*[路街道巷弄]|[路街道巷弄]\\d+号");
    private final String[] idParts;

    protected AddressCollector(String... idParts) {
        this.idParts = idParts;
    }

    /** The addresses on the package's page in front, in tree order; none without the accessibility service. */
    public final List<AddressInfo> collectAddress(String packageName) {
        List<AddressInfo> addresses = new ArrayList<>();
        EngineAccessibilityService service = EngineAccessibilityService.instance;
        AccessibilityNodeInfo root = service == null ? null : service.getRootInActiveWindow();
        if (root != null && packageName.equals(String.valueOf(root.getPackageName()))) {
            collect(root, addresses);
        }
        return addresses;
    }

    private void collect(AccessibilityNodeInfo node, List<AddressInfo> addresses) {
        CharSequence text = node.getText();
        if (text != null && text.length() > 0 && isAddress(node.getViewIdResourceName(), text.toString())) {
            AddressInfo info = new AddressInfo();
            info.setAddress(text.toString());
            addresses.add(info);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                collect(child, addresses);
            }
        }
    }

    private boolean isAddress(String viewId, String text) {
        if (idParts.length == 0) {
            return STREET_ADDRESS.matcher(text).find();
        }
        for (String part : idParts) {
            if (viewId != null && viewId.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
