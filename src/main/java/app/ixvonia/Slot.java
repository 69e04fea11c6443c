package app.ixvonia;

import app.attachments.Attachment;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.FloatArray;

/** 
	 * Stores a slot's current pose and the state of its attachment. */
	public class Slot {
		/**
		 * Required and fixed at construction; setToSetupPose reads its color and attachment name.
		 */
		public final SlotData data;
		public final Bone bone;
		public final Color color;
		public Attachment attachment;
		public float attachmentTime;
		public FloatArray attachmentVertices = new FloatArray();

		/**
		 * Both arguments are required, and the bone must already belong to a skeleton, because the
		 * constructor ends by looking this slot up in that skeleton's slot list.
		 */
		public Slot (SlotData data, Bone bone) {
			if (data == null) throw new IllegalArgumentException("data cannot be null.");
			if (bone == null) throw new IllegalArgumentException("bone cannot be null.");
			this.data = data;
			this.bone = bone;
			// The color is created before setToSetupPose, which copies the setup color into this
			// instance rather than sharing data.color.
			color = new Color();
			setToSetupPose();
		}

		/** The bone this slot belongs to. */
		public Bone getBone () {
			return bone;
		}

		/** The skeleton this slot belongs to. */
		public Skeleton getSkeletonData () {
			return bone.skeleton;
		}

		/** The color used to tint the slot's attachment. */
		public Color getColor () {
			return color;
		}

		/** The current attachment for the slot, or null if the slot has no attachment. */
		public Attachment getAttachment () {
			return attachment;
		}

		/** Sets the slot's attachment and, if the attachment changed, resets {@link #attachmentTime} and clears
		 * {@link #attachmentVertices}. */
		public void setAttachment (Attachment attachment) {
			// Identity comparison: reassigning the same attachment keeps its start time and
			// vertices.
			if (this.attachment == attachment) return;
			this.attachment = attachment;
			// Timing restarts from the skeleton's clock whenever the attachment changes, including
			// a change to null.
			attachmentTime = bone.skeleton.time;
			attachmentVertices.clear();
		}

		/** The attachment vertices for this slot. May be empty. */
		public FloatArray getAttachmentVertices () {
			return attachmentVertices;
		}

		/** Sets this slot to the setup pose. */
		public void setToSetupPose () {
			// The index comes from an identity search in the skeleton data's slot list; a SlotData
			// not in that list gives -1.
			setAttachmentIndex(bone.skeleton.data.slots.indexOf(data, true));
		}

		/** Resets the color to the setup color and sets the attachment named in the setup data, or null if there is none.
		 * @param attachmentIndex The index of this slot in the skeleton's slots. */
		public void setAttachmentIndex (int attachmentIndex) {
			color.set(data.color);
			String attachmentName = data.attachmentName;
			// A null setup name leaves the slot without an attachment instead of doing a lookup.
			setAttachment(attachmentName == null ? null : bone.skeleton.getAttachment(attachmentIndex, attachmentName));
		}

		public String toString () {
			return data.name;
		}
	}
