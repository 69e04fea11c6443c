/*
 * Holds a slot's setup values: a required name and bone data, an opaque white tint, a visibility
 * flag that defaults to false, and an optional attachment name.
 */
package app.ixvonia;

import com.badlogic.gdx.graphics.Color;

/** Stores the setup pose for a {@link Slot}. */
	public class SlotData {
		public final String name;
		public final BoneData boneData;
		public final Color color = new Color(1, 1, 1, 1);
		public boolean visible;
		/**
		 * Null makes Slot.setAttachmentIndex clear the slot's attachment instead of looking one
		 * up.
		 */
		public String attachmentName;

		public SlotData (String name, BoneData boneData) {
			if (name == null) throw new IllegalArgumentException("name cannot be null.");
			if (boneData == null) throw new IllegalArgumentException("boneData cannot be null.");
			this.name = name;
			this.boneData = boneData;
		}

		
		public boolean isVisible () {
			return visible;
		}

		/** The slot's setup pose color. */
		public Color getColor () {
			return color;
		}

		public String toString () {
			return name;
		}
	}
