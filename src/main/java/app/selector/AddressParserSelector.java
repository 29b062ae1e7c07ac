/*
 * Builds an ordered list of parsers for one package and page, for the caller to try in turn.
 */
package app.selector;

import app.address.AddressParser;
import app.address.FuzzAddressParser;

import com.oplus.travelengine.configdata.data.ParseConfig;

import java.util.ArrayList;
import java.util.List;

import registry.PackageRegistry;

/**
 * The parsers to try on a page's launch intent: the page's parse config when it has one, then, without one or when
 * it allows a fallback, the key table and the fuzzy scan.
 */
public final class AddressParserSelector {
    private AddressParserSelector() {
    }

    public static Iterable<AddressParser> select(String packageName, String pageName) {
        List<AddressParser> parsers = new ArrayList<>();
        ParseConfig config = PackageRegistry.INSTANCE.findConfig(packageName, pageName);
        // A page with its own config gets the config-driven parser first.
        if (config != null) {
            parsers.add(AddressParser.instance);
        }
        // With no config, or with a config that allows fallback, the key-table parser and a new
        // fuzzy parser follow; with a config and fallback false the list has just one parser.
        if (config == null || config.getFallback()) {
            parsers.add((AddressParser) AddressParser.parserLazy.getValue());
            parsers.add(new FuzzAddressParser());
        }
        return parsers;
    }
}
