// Stands in for a Blu-ray player: the player program that runs the disc (see Player).
package standin;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * The player's screen, the 1920x1080 planes shown at half size: the video plane (a line naming the
 * playlist and its media time) under the HScene's graphics plane. Keyboard keys become remote keys:
 * arrows, Enter, F1 or P the pop-up menu key (461), F2..F5 or R/G/Y/B the colour keys (403..406).
 */
class PlayerWindow extends Canvas
{
	private final BufferedImage frame = new BufferedImage(960, 540, BufferedImage.TYPE_INT_RGB);

	PlayerWindow()
	{
		Frame f = new Frame("Disc player");
		setPreferredSize(new Dimension(960, 540));
		f.add(this);
		f.pack();
		f.setResizable(false);
		f.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				int code = remoteKey(e);
				if (code != 0)
					Player.pressKey(code);
			}
		});
		f.setVisible(true);
		requestFocus();
		Thread refresh = new Thread("player-screen")
		{
			public void run()
			{
				while (true)
				{
					repaint();
					try
					{
						Thread.sleep(40);
					}
					catch (InterruptedException e)
					{
						return;
					}
				}
			}
		};
		refresh.setDaemon(true);
		refresh.start();
	}

	static int remoteKey(KeyEvent e)
	{
		switch (e.getKeyCode())
		{
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_UP:
		case KeyEvent.VK_DOWN:
		case KeyEvent.VK_ENTER:
			return e.getKeyCode();
		case KeyEvent.VK_F1:
		case KeyEvent.VK_P:
			return 461;
		case KeyEvent.VK_F2:
		case KeyEvent.VK_R:
			return 403;
		case KeyEvent.VK_F3:
		case KeyEvent.VK_G:
			return 404;
		case KeyEvent.VK_F4:
		case KeyEvent.VK_Y:
			return 405;
		case KeyEvent.VK_F5:
		case KeyEvent.VK_B:
			return 406;
		default:
			return 0;
		}
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		Graphics2D f = frame.createGraphics();
		f.setColor(Color.black);
		f.fillRect(0, 0, 960, 540);
		f.setColor(Color.gray);
		f.setFont(new Font("SansSerif", Font.PLAIN, 14));
		f.drawString(Player.nowPlaying(), 10, 530);
		HScene scene = HSceneFactory.getInstance().getCurrentScene();
		if (scene != null && scene.isVisible())
		{
			f.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			f.drawImage(scene.getPlane(), 0, 0, 960, 540, null);
		}
		f.dispose();
		g.drawImage(frame, 0, 0, null);
	}
}
