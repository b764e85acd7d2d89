/*
 * Builds one achievement row from an icon button and a right-aligned description, both placed to
 * the left of the group's origin. The icon starts disabled and setCompleted switches it between
 * enabled and disabled, while setDescription replaces the placeholder text.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class AchievGraph extends SpriteGroup
{
	private SpriteButton icon;
	private DimboFont description;
	
	public AchievGraph()
	{
		ZRect disable = new ZRect(0, 0, 49, 46);
		ZRect enable = new ZRect(50, 0, 99, 46);
		icon = new SpriteButton("awards_achivbtn.png", enable, enable, disable);
		icon.disable();
		// Negative x puts the icon's right edge at the group origin, so the row extends leftward
		// from wherever the group is placed.
		icon.setX(-icon.getWidth());
		addChild(icon);
		
		description = new DimboFont();
		description.setAlignment(SpriteFont.ALIGN_RIGHT);
		description.setFontSize(14);
		description.setText("desc");
		description.setY(10);
		// With right alignment this x is where the text ends, 10 px left of the icon, so longer
		// descriptions grow further left.
		description.setX(icon.getX()-10);
		addChild(description);
	}
	
	public void setDescription(String _description)
	{
		description.setText(_description);
	}
	
	public void setCompleted(boolean iscompleted)
	{
		if(iscompleted)
			icon.enable();
		else
			icon.disable();
	}
}
