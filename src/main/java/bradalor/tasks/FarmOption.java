package bradalor.tasks;

import net.runelite.api.Item;
import net.runelite.api.ItemComposition;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

/**
 * The fruit to grow, with its seed and fruit item ids and the Farming level it needs.
 */
public enum FarmOption {
	GOLOVANOVA(13423, 13426, 34, ObjectType.GOLOVANOVA),
	BOLOGANO(13424, 13427, 54, ObjectType.BOLOGANO),
	LOGAVANO(13425, 13428, 74, ObjectType.LOGAVANO),
	/**
	 * BEST_OPTION carries no ids of its own, so every getter below resolves it through getFruit
	 * before reading a field.
	 */
	BEST_OPTION(0, 0, 0, null);

	private final int seedId;
	private final int fruitId;
	private final int level;
	private final ObjectType objectType;

	FarmOption(final int seedId, final int fruitId, final int level, final ObjectType objectType) {
		this.seedId = seedId;
		this.fruitId = fruitId;
		this.level = level;
		this.objectType = objectType;
	}

	/**
	 * @return the fruit this option stands for: BEST_OPTION gives the best one the Farming level allows
	 */
	public FarmOption getFruit() {
		if (this != BEST_OPTION) {
			return this;
		}
		int farming = Static.getClient().getRealSkillLevel(Skill.FARMING);
		var best = GOLOVANOVA;
		// Options are walked in declaration order, so the last one the level reaches wins: level
		// 54 gives BOLOGANO and 74 gives LOGAVANO. BEST_OPTION is passed over by its null type,
		// and below 34 GOLOVANOVA is still returned.
		for (FarmOption option : values()) {
			if (option.objectType != null && farming >= option.level) {
				best = option;
			}
		}
		return best;
	}

	public int getSeedId() {
		return getFruit().seedId;
	}

	public ObjectType getObjectType() {
		return getFruit().objectType;
	}

	public ItemComposition getFruitItem() {
		return Static.getClient().getItemComposition(getFruit().fruitId);
	}

	public boolean matches(final Item item) {
		return item.getId() == getFruit().fruitId;
	}
}
