// Stand-in for RuneLite's config manager: a config's items answer their default unless set here.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
	private final Map<String, String> values = new HashMap<>();

	/**
	 * Only stores the value; RuneLite's config manager also posts a ConfigChanged event when a
	 * value is set, which this stub never does.
	 */
	public void setConfiguration(String group, String key, String value) {
		values.put(group + "." + key, value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Config> T getConfig(Class<T> type) {
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String value = item == null ? null : values.get(group + "." + item.keyName());
			if (value == null) {
				return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
			}
			Class<?> kind = method.getReturnType();
			if (kind.isEnum()) {
				return Enum.valueOf((Class) kind, value);
			}
			// Only enum and int items are parsed; every other return type is read as a boolean,
			// where RuneLite converts many more types.
			return kind == int.class ? (Object) Integer.parseInt(value) : (Object) Boolean.parseBoolean(value);
		}));
	}
}
